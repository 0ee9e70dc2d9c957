/*
 * Two identical lookups turn a PageState ordinal into a fixed number: Loading 1, Error 2, Empty 3,
 * Content 4.
 */
package unnamed;

@GeneratedSwitchMap
public final class PageStateSwitchMap7 {
    public static final int[] $SwitchMap$unnamed$PageState = new int[PageState.values().length];
    public static final int[] $SwitchMap$unnamed$PageState$;

    static {
        $SwitchMap$unnamed$PageState[PageState.Loading.ordinal()] = 1;
        $SwitchMap$unnamed$PageState[PageState.Error.ordinal()] = 2;
        $SwitchMap$unnamed$PageState[PageState.Empty.ordinal()] = 3;
        $SwitchMap$unnamed$PageState[PageState.Content.ordinal()] = 4;
        // Assigned in the static block after the first table and given the same entries; a
        // constant without an entry reads 0.
        $SwitchMap$unnamed$PageState$ = new int[PageState.values().length];
        $SwitchMap$unnamed$PageState$[PageState.Loading.ordinal()] = 1;
        $SwitchMap$unnamed$PageState$[PageState.Error.ordinal()] = 2;
        $SwitchMap$unnamed$PageState$[PageState.Empty.ordinal()] = 3;
        $SwitchMap$unnamed$PageState$[PageState.Content.ordinal()] = 4;
    }
}
