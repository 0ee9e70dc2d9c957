/*
 * The callback carries no arguments, so the listener must read the data again itself.
 */
package unnamed;

/** Told by a TagAdapter that its data changed. */
public interface OnDataChangedListener {
    void onChanged();
}
