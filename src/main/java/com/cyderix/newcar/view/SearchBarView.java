/*
 * A search bar row that inflates an input field, a cancel button and a clear-all button, and
 * forwards their events to one optional SearchBarListener. Typing runs through TextWatcherAdapter,
 * which shows the clear button only while the field has text and passes every change on. Taps on
 * both buttons go through one shared click listener that tells them apart by identity. Call
 * clear() when done to drop the listener and detach the text watcher.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class SearchBarView extends LinearLayout
{
    private Context mContext = null;
    private EditText mSearchEditText = null;
    private TextView mSearchCancelBtn = null;
    private SimpleDraweeView mDelAllKeywordBtn = null;
    private TextWatcherAdapter mTextWatcherAdapter = null;
    private SearchBarListener mSearchBarListener = null;

    public SearchBarView(Context context)
    {
        super(context);
        this.mContext = context;
        initView();
    }

    public SearchBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView()
    {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_search_bar, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.mSearchEditText = ((EditText) view.findViewById(R.id.search_edittext_id));
        this.mTextWatcherAdapter = new TextWatcherAdapter();
        // The watcher is kept in a field so clear() can later remove this same instance.
        this.mSearchEditText.addTextChangedListener(this.mTextWatcherAdapter);
        SearchBarItemClickListener clickListener = new SearchBarItemClickListener();
        this.mSearchCancelBtn = ((TextView) view.findViewById(R.id.search_cancel_id));
        this.mSearchCancelBtn.setOnClickListener(clickListener);
        this.mDelAllKeywordBtn = ((SimpleDraweeView) view.findViewById(R.id.search_delete_all_keyword_id));
        this.mDelAllKeywordBtn.setOnClickListener(clickListener);
        addView(view, layoutParams);
    }

    public void clear()
    {
        // After this the text watcher is gone, so the clear button no longer follows typing and no
        // listener callback fires.
        if (this.mSearchBarListener != null) this.mSearchBarListener = null;
        if ((this.mSearchEditText != null) && (this.mTextWatcherAdapter != null))
            this.mSearchEditText.removeTextChangedListener(this.mTextWatcherAdapter);
    }

    public void setSearchBarListener(SearchBarListener searchBarListener)
    {
        this.mSearchBarListener = searchBarListener;
    }

    public class TextWatcherAdapter
            implements TextWatcher
    {
        public TextWatcherAdapter()
        {
        }

        public void afterTextChanged(Editable editable)
        {
        }

        public void beforeTextChanged(CharSequence text, int start, int count, int after)
        {
        }

        public void onTextChanged(CharSequence text, int start, int before, int count)
        {
            // show the clear button only while there is input
            if (SearchBarView.this.mSearchEditText.getText().length() > 0)
            {
                // Only switches between GONE and VISIBLE; a button left INVISIBLE elsewhere is not
                // touched by either branch.
                if (SearchBarView.this.mDelAllKeywordBtn.getVisibility() == View.GONE)
                    SearchBarView.this.mDelAllKeywordBtn.setVisibility(View.VISIBLE);
            }
            else
            {
                if (SearchBarView.this.mDelAllKeywordBtn.getVisibility() == View.VISIBLE)
                    SearchBarView.this.mDelAllKeywordBtn.setVisibility(View.GONE);
            }
            // The listener receives the whole current text on each change; for example, typing
            // "ab" one key at a time sends "a" and then "ab".
            if (SearchBarView.this.mSearchBarListener != null)
                SearchBarView.this.mSearchBarListener.onInputTextChanged(text.toString());
        }
    }

    private class SearchBarItemClickListener
            implements OnClickListener
    {
        private SearchBarItemClickListener()
        {
        }

        /**
         * Handles both buttons; a tap on the clear button while the field is already empty does
         * nothing.
         */
        public void onClick(View view)
        {
            if (view == SearchBarView.this.mDelAllKeywordBtn)
            {
                if (SearchBarView.this.mSearchEditText.getText().length() > 0)
                {
                    // Clearing the text fires onTextChanged first, so the listener gets
                    // onInputTextChanged with an empty string and the button is hidden there,
                    // before onDelAllInputedText below.
                    SearchBarView.this.mSearchEditText.setText("");
                    // The watcher has normally hidden the button already; this check still hides
                    // it once clear() has detached the watcher.
                    if (SearchBarView.this.mDelAllKeywordBtn.getVisibility() == View.VISIBLE)
                        SearchBarView.this.mDelAllKeywordBtn.setVisibility(View.GONE);
                    if (SearchBarView.this.mSearchBarListener != null)
                        SearchBarView.this.mSearchBarListener.onDelAllInputedText();
                }
            }
            else if ((view == SearchBarView.this.mSearchCancelBtn) &&
                    (SearchBarView.this.mSearchBarListener != null))
                SearchBarView.this.mSearchBarListener.onSearchCancel();
        }
    }

    /**
     * Callbacks run on the view's click and text events; each one is skipped while no listener is
     * set.
     */
    public static abstract interface SearchBarListener
    {
        public abstract void onDelAllInputedText();

        public abstract void onInputTextChanged(String text);

        public abstract void onSearchCancel();
    }
}
