// Stands in for Realm's RealmConfiguration (b() kept under its shrunk name): names the local store file.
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

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
