// Stand-in for the ad SDK's video options and their builder, under the name the app calls.
package j2;

public final class t_2 {
    /** Whether videos start muted. */
    public boolean a = true;

    public t_2(int unused) {
    }

    public t_2(t_2 builder) {
        a = builder.a;
    }
}
