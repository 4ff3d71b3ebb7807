// Stands in for FileDownloader's entry point (shrunk name q): d() is the singleton, c(url) makes a task.
package d.k.a;

public class q {
    static final q INSTANCE = new q();

    public static q d() {
        return INSTANCE;
    }

    public a_2 c(String url) {
        return new a_2(url);
    }
}
