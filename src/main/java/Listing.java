/**
 * Holder of six strings with no logic of its own.
 */
public final class Listing {


    String first;
    String second;
    String third;
    String fourth;
    String fifth;
    String sixth;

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

    final void setThird(String third) {

        this.third = third;
    }

    final String getThird() {

        return this.third;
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
}
