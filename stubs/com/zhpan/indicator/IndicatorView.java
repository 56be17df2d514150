// Stand-in for zhpan's ViewPager indicator (not served here): one dot per page, the current one filled in colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        pager = viewPager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    private int getPageCount() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f, step = r * 3;
        float x = (getWidth() - step * (getPageCount() - 1)) / 2f;
        for (int i = 0; i < getPageCount(); i++, x += step) {
            // Colours are fixed in this stub, unlike the library, where setSliderColor chooses the
            // normal and checked dot colours.
            paint.setColor(i == pager.getCurrentItem() ? Color.rgb(60, 125, 255) : Color.LTGRAY);
            canvas.drawCircle(x, r, r * 0.8f, paint);
        }
    }
}
