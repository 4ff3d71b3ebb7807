// Stands in for Realm's RealmConfiguration (shrunk names b() / a()): names the local store file.
package io.realm;

public class RealmConfiguration {
    final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        String name = "default.realm";

        public Builder b() {
            return this;
        }

        public RealmConfiguration a() {
            return new RealmConfiguration(name);
        }
    }
}
