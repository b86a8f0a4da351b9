// Stand-in for the ad SDK's native ad type, under the name the app uses.
package z2;

public abstract class c_2 {
}
