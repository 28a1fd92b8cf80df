package com.Velravik.InfoMathWizardGrd1;

/**
 * Named by DragSource; nothing calls it.
 */
public interface DragController {
}
