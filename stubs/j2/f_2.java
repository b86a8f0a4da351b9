// Stand-in for the ad SDK's ad request, under the name the app calls.
package j2;

public final class f_2 {
    public f_2(e_2 builder) {
    }
}
