// Stand-in for the myTarget SDK's custom targeting params (shrunk name u7.b_2): f(age), h(gender).
package u7;

public final class b_2 {
    public int age;
    public int gender = -1;

    public void f(int age) {
        this.age = age;
    }

    public void h(int gender) {
        this.gender = gender;
    }
}
