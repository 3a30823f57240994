/*
 * Builds one filter-condition section: the constructor inflates a layout chosen by the subclass
 * and finds its title text view and grid list, then loadData fills both. Subclasses supply the
 * title, layout, adapter and module id. loadData styles the title through recombine and installs a
 * grid that does not scroll vertically, with a column count that depends on the module id.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.utils.DensityUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.ViewUtil;
import com.cyderix.newcar.view.AbScrollRecycleView;

public abstract class BudgetFilterCarConditionBaseWrapper {
    protected TextView mBudgetFilterCarItemTitleView;
    protected AbScrollRecycleView mBudgetFilterCarTermGridview;
    private ViewGroup mBudgetFilterTeamView = null;
    /**
     * Filled lazily by the subclasses' getAdapter, so one adapter instance is reused on every
     * call.
     */
    protected RecyclerView.Adapter mAdapter = null;

    public BudgetFilterCarConditionBaseWrapper() {
        // getLayout runs inside the base constructor, before any subclass constructor body, so an
        // override must not read subclass fields. With no parent passed, the root stays detached
        // until a caller adds getView() to a container.
        mBudgetFilterTeamView  = (ViewGroup) LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(getLayout(),null,false);
        if(mBudgetFilterTeamView != null){
            mBudgetFilterCarItemTitleView = (TextView) mBudgetFilterTeamView.findViewById(R.id.budget_filter_car_term_title);
            mBudgetFilterCarTermGridview = (AbScrollRecycleView) mBudgetFilterTeamView.findViewById(R.id.budget_filter_car_gridview_id);
            mBudgetFilterCarTermGridview.setHasFixedSize(true);
        }
    }

    public ViewGroup getView(){
        return mBudgetFilterTeamView;
    }

    protected abstract String getTitle();
    protected abstract int getLayout();
    protected abstract RecyclerView.Adapter getAdapter();
    protected abstract int getModuleId();

    /**
     * Sets the title, then installs the grid. For the title "Price Range", recombine gives "Price
     * /Range". From the space onward the text is drawn at 12dp, and from the slash onward it is
     * grey #999999.
     */
    public void loadData(){
        String text = recombine();
        if(StrUtil.isEmpty(text) == false && mBudgetFilterCarItemTitleView != null){
            // Titles with no space or no slash are shown as plain text.
            if(text.contains(" ") && text.contains("/")){
                SpannableStringBuilder span = new SpannableStringBuilder(text);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                        text.indexOf("/"), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(YXCarLoanApp.getAppContext(),12)),
                        text.indexOf(" "), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBudgetFilterCarItemTitleView.setText(span);
            }else{
                mBudgetFilterCarItemTitleView.setText(text);
            }
        }
        // The adapter is fetched again for setAdapter below; subclasses return their cached
        // instance, so both calls yield the same object.
        if(getAdapter() != null && mBudgetFilterCarTermGridview != null){
            int spanCount = 3;
            // Module id 0 gets a 5-column grid, and every other id keeps 3 columns.
            switch (getModuleId()){
                case 0:
                    spanCount = 5;
                    break;
            }
            mBudgetFilterCarTermGridview.setLayoutManager(new GridLayoutManager(YXCarLoanApp.getAppContext(), spanCount){
                // Vertical scrolling is turned off, so the grid does not scroll on its own and the
                // enclosing view scrolls instead.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // Only the 3-column grids get the 10dp spacing decoration; the 5-column grid is laid
            // out with no gaps.
            if(spanCount != 5){
                mBudgetFilterCarTermGridview.addItemDecoration(new RecycleViewItemDecoration());
            }
            mBudgetFilterCarTermGridview.setAdapter(getAdapter());
        }
    }

    /**
     * Splits the title on spaces. Only an exact two-part result is rejoined with " /", so "A B"
     * becomes "A /B". "A B C" and "AB" come back unchanged.
     */
    public String recombine(){
        String title = getTitle();
        if(title.contains(" ")){
            String array[] = title.split(" ");
            if(array.length == 2){
                title = array[0] + " /" + array[1];
            }
        }
        return title;
    }

    /**
     * Gives each grid item 10dp of space on its right and bottom and none on its left or top.
     */
    public class RecycleViewItemDecoration extends  RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0,0,(int)ViewUtil.dip2px(YXCarLoanApp.getAppContext(), 10),(int)ViewUtil.dip2px(YXCarLoanApp.getAppContext(), 10));
        }
    }

}
