/*
 * Adapter for a popup list of string options in which one option is highlighted. Each row gets an
 * OptionPopupHolder that shows its string and marks itself selected when that string's index in
 * the adapter's data equals OptionPopupData.selected.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.common.ui.listview.ExtensionDataAdapter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;

public class OptionPopupAdapter extends ExtensionDataAdapter<String, OptionPopupAdapter.OptionPopupData> {


    public OptionPopupAdapter(OptionPopupData data, BaseAppCompatActivity activity) {
        super(data, activity);
    }

    @Override
    public BaseViewHolder<String> getItemHolder(int viewType) {
        return new OptionPopupHolder(mActivity);
    }

    /**
     * This is an inner, non-static class so that refreshView can read the adapter's mData and
     * getExtensionData.
     */
    public class OptionPopupHolder extends BaseViewHolder<String> {

        @Bind(R.id.tv_option)
        TextView tvOption;

        public OptionPopupHolder(BaseAppCompatActivity activity) {
            super(activity);
        }

        @Override
        protected int initLayout() {
            return R.layout.holder_option_popup;
        }

        @Override
        protected void initView() {

        }

        @Override
        public void refreshView() {
            tvOption.setText(mInfo);
            // indexOf returns the first equal string, so duplicate entries share one index. With
            // [A, B, A] and selected 0, both A rows show as selected, while selected 2 highlights
            // none.
            tvOption.setSelected(getExtensionData().selected == mData.indexOf(mInfo));
        }
    }


    public static class OptionPopupData extends com.cyderix.newcar.common.ui.listview.ExtensionDataAdapter.ExtensionData<String> {

        private static final long serialVersionUID = 1L;

        /**
         * Index into the adapter's data of the highlighted option. A value outside the list, such
         * as -1, highlights no row.
         */
        public int selected;

    }

}
