/*
 * Annotation kept at run time that names the layout BaseRecyclerAdapter inflates for a holder
 * class.
 */
package com.telvonor.b.ui.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RecyclerItemViewId {
    int value();
}
