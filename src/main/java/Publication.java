/**
 * Plain holder of book fields with no logic of its own.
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

    final void setTitle(String title) {

        this.title = title;
    }

    final void setAuthor(String author) {

        this.author = author;
    }

    final String getAuthor() {

        return this.author;
    }

    final void setPublisher(String publisher) {

        this.publisher = publisher;
    }

    final String getPublisher() {

        return this.publisher;
    }

    final void setGenre(String genre) {

        this.genre = genre;
    }

    final String getGenre() {

        return this.genre;
    }

    final void setIsbn(String isbn) {

        this.isbn = isbn;
    }

    final String getIsbn() {

        return this.isbn;
    }

    final void setLanguage(String language) {

        this.language = language;
    }

    final String getLanguage() {

        return this.language;
    }

    final void setEdition(String edition) {

        this.edition = edition;
    }

    final String getEdition() {

        return this.edition;
    }

    final void setSummary(String summary) {

        this.summary = summary;
    }

    final String getSummary() {

        return this.summary;
    }
}
