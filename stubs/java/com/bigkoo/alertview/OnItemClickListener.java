// Stand-in for the AlertView library (com.bigkoo.alertview).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** o is the AlertView; position -1 is the cancel button, the others count from 0. */
    void onItemClick(Object o, int position);
}
