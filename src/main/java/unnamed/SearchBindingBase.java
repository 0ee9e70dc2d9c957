/*
 * Abstract base holding the search record layout's two guidelines, its text view and view3 as
 * public final fields. The constructor sets up ViewDataBinding first and then assigns each field.
 * Subclasses must pass the views in parameter order: guideline, guidelinebot, tvSearchRecord,
 * view3.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding {

    public final Guideline guideline;
    
    public final Guideline guidelinebot;
    
    public final TextView tvSearchRecord;
    
    public final View view3;


    protected SearchBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Guideline guideline
            , Guideline guidelinebot
            , TextView tvSearchRecord
            , View view3) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.guidelinebot = guidelinebot;
        this.tvSearchRecord = tvSearchRecord;
        this.view3 = view3;
    }
}
