/*
 * Shows a full-width dialog anchored to the bottom that lists TreePointEntity items in a
 * RecyclerView through SelectWbsAdapter, filters them by a search keyword and reports the chosen
 * item. The caller supplies the list and pointMap at construction. onCreate binds the views,
 * positions the window, builds the adapter over pointMap and loads the list. Choosing an item
 * dismisses the dialog and then calls OnWbsListener. The keyword reaches the adapter on every text
 * change, and again, trimmed, when the keyboard's search action fires.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.project.TreePointEntity;
import com.drabeto.cloud.mvp.ui.work.adapter.SelectWbsAdapter;

import java.util.HashMap;
import java.util.List;

public class SelectWbsDialog<T> extends Dialog {

    private Context mContext;
    private List<TreePointEntity> mList;
    /**
     * The empty map is always replaced by the constructor argument, which goes straight to the
     * adapter in onCreate.
     */
    private HashMap<String, TreePointEntity> pointMap = new HashMap<>();


    public interface OnWbsListener<T> {
        void onWbsTextClick(TreePointEntity textInfo);
    }

    /**
     * Held as a raw type. When it is null, choosing an item only dismisses the dialog.
     */
    private OnWbsListener listener;
    private SelectWbsAdapter mAdapter;

    /**
     * The list and map are stored as given. Nothing uses them until onCreate runs on the first
     * show.
     */
    public SelectWbsDialog(Context context, List<TreePointEntity> list, HashMap<String, TreePointEntity> pointMap) {
        super(context);
        mContext = context;
        mList = list;
        this.pointMap = pointMap;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_wbs);
        // Must follow setContentView, because binding searches the window's views; until then the
        // @BindView fields are null.
        ButterKnife.bind(this);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Bottom gravity with MATCH_PARENT width makes the dialog span the screen along the bottom
        // edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);

        mAdapter = new SelectWbsAdapter(pointMap);
        mAdapter.setOnSelectWbsListener(new SelectWbsAdapter.OnSelectWbsListener() {
            @Override
            public void onSelectWbsClick(TreePointEntity entity) {
                // dismiss() is called first, so the listener runs while the dialog is already
                // closing.
                dismiss();
                if (listener != null)
                    listener.onWbsTextClick(entity);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The data is loaded after setAdapter, so the first filled list is drawn through this
        // adapter.
        mAdapter.setNewData(mList);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SelectWbsDialog.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyboard is hidden, then the trimmed text is applied.
                    mAdapter.setKeyword(v.getText().toString().trim());
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This keyword is not trimmed. Typing "ab " filters by "ab " until search is
                // pressed, which then applies "ab".
                mAdapter.setKeyword(editable.toString());
            }
        });
    }

    public void setOnWbsListener(OnWbsListener listener) {
        this.listener = listener;
    }


    /**
     * The binding class registers this handler on the delete icon and calls it with no arguments.
     */
    @OnClick(R.id.iv_del)
    public void onViewClicked() {
        this.dismiss();
    }
}
