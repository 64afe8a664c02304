/**
 * Holder of nine strings with no logic of its own.
 */
public final class Catalog {


    String first;
    String second;
    String third;
    String fourth;
    String fifth;
    String sixth;
    String seventh;
    String eighth;
    String ninth;

    final void setFirst(String first) {

        this.first = first;
    }

    final String getFirst() {

        return this.first;
    }

    final void setSecond(String second) {

        this.second = second;
    }

    final String getSecond() {

        return this.second;
    }

    final void setFourth(String fourth) {

        this.fourth = fourth;
    }

    final String getFourth() {

        return this.fourth;
    }

    final void setFifth(String fifth) {

        this.fifth = fifth;
    }

    final String getFifth() {

        return this.fifth;
    }

    final void setSixth(String sixth) {

        this.sixth = sixth;
    }

    final String getSixth() {

        return this.sixth;
    }

    final void setSeventh(String seventh) {

        this.seventh = seventh;
    }

    final String getSeventh() {

        return this.seventh;
    }

    final void setEighth(String eighth) {

        this.eighth = eighth;
    }

    final String getEighth() {

        return this.eighth;
    }

    final void setNinth(String ninth) {

        this.ninth = ninth;
    }

    final String getNinth() {

        return this.ninth;
    }
}
