/**
 * Plain holder of book fields; only the title has an accessor.
 */
public final class Publication {


    String title;
    String author;
    String publisher;
    String genre;
    String isbn;
    String language;
    String edition;
    String summary;

    final String getTitle() {

        return this.title;
    }
}
