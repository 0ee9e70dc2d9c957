/*
 * Turns a PageState ordinal into a stable number: Loading 1, Error 2, Empty 3, Content 4, and 0
 * for anything unlisted.
 */
package unnamed;

@GeneratedSwitchMap
public final class PageStateSwitchMap11 {
    public static final int[] $SwitchMap$unnamed$PageState = new int[PageState.values().length];

    static {
        $SwitchMap$unnamed$PageState[PageState.Loading.ordinal()] = 1;
        $SwitchMap$unnamed$PageState[PageState.Error.ordinal()] = 2;
        $SwitchMap$unnamed$PageState[PageState.Empty.ordinal()] = 3;
        $SwitchMap$unnamed$PageState[PageState.Content.ordinal()] = 4;
    }
}
