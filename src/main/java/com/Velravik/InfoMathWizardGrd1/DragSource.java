/*
 * Contract for draggable items: receives a drag controller and the drop outcome.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.view.View;

public interface DragSource {

    void setDragController(DragController dragger);

    void onDropCompleted(View target, boolean success);

}
