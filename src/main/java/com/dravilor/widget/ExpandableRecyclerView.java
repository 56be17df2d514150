/*
 * A RecyclerView that accepts only adapters of type v and layout managers that extend
 * LinearLayoutManager. It throws IllegalArgumentException for anything else.
 */
package com.dravilor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.s5.v;

public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter fails instanceof and throws, so the adapter cannot be cleared through
        // this method.
        if(adapter instanceof v) {
            super.setAdapter(adapter);
        } else {
            throw new IllegalArgumentException("adapter must be an instance of ExpandableRecyclerView.Adapter!");
        }
    }

    @Override
    public void setLayoutManager(LayoutManager lm) {
        // Subclasses pass as well, so a GridLayoutManager is accepted.
        if(lm instanceof LinearLayoutManager) {
            super.setLayoutManager(lm);
        } else {
            throw new IllegalArgumentException("lm manager must be an instance of LinearLayoutManager!");
        }
    }
}
