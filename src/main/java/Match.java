/**
 * Holder of the fields of a match of a matchday with no logic of its own.
 */
public final class Match {


    /**
     * Every field is a String that stays null until set; date and time are stored as text and
     * never parsed here.
     */
    String date;
    String time;
    /**
     * third, fourth and fifth are held as given like the rest, with no checks or conversion in
     * their accessors.
     */
    String third;
    String fourth;
    String fifth;

    final void setDate(String date) {

        this.date = date;
    }

    final String getDate() {

        return this.date;
    }

    final void setTime(String time) {

        this.time = time;
    }

    final String getTime() {

        return this.time;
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
}
