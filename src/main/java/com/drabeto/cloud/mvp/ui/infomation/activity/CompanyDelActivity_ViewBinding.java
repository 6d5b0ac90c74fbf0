/*
 * Binds CompanyDelActivity's views to its fields and wires three views to the activity's onClick.
 * The views include the header bar, company details, tag and expandable text widgets, a refresh
 * layout and many RecyclerViews. All lookups happen once, in the constructor, against an inflated
 * layout. A missing id or a view that is not an instance of the field's declared class throws
 * immediately, so the layout and the activity's field types must stay in step. unbind nulls every
 * bound field and detaches the three listeners, and may run only once.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.ExpandableTextView;
import com.drabeto.cloud.app.view.flowlayout.TagFlowLayout;

public class CompanyDelActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound marker: unbind sets it to null, and a later unbind throws.
   */
  private CompanyDelActivity target;

  /**
   * These three references exist only so unbind can clear the listeners it attached. The other
   * views get no listeners, so they need no such reference.
   */
  private View topIvLeftImgView;
  private View llScView;
  private View tvGthzView;

  /**
   * Searches from the window's decor view, so it must run after the content view is set, or the
   * first required lookup throws.
   */
  public CompanyDelActivity_ViewBinding(CompanyDelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDelActivity_ViewBinding(final CompanyDelActivity target, View source) {
    this.target = target;

    View view;
    // Back-arrow lookup. Here only the left image is clickable; the center title, unlike in the
    // Cfxq screen, is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings. Each one checks the found view against the given class, so the layout
    // may use that class or a subclass but nothing else.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.flLogo = Utils.findRequiredViewAsType(source, R.id.flLogo, "field 'flLogo'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Custom widgets such as TagFlowLayout, ExpandableTextView and CustomRefreshLayout follow the
    // same rule: changing the tag in the layout without changing the field type throws here.
    target.tflBq = Utils.findRequiredViewAsType(source, R.id.tflBq, "field 'tflBq'", TagFlowLayout.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
    target.tvFr = Utils.findRequiredViewAsType(source, R.id.tvFr, "field 'tvFr'", TextView.class);
    target.tvZczb = Utils.findRequiredViewAsType(source, R.id.tvZczb, "field 'tvZczb'", TextView.class);
    target.tvClrq = Utils.findRequiredViewAsType(source, R.id.tvClrq, "field 'tvClrq'", TextView.class);
    target.etvJyfw = Utils.findRequiredViewAsType(source, R.id.etvJyfw, "field 'etvJyfw'", ExpandableTextView.class);
    target.llJyfw = Utils.findRequiredViewAsType(source, R.id.llJyfw, "field 'llJyfw'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvJzdsj = Utils.findRequiredViewAsType(source, R.id.tvJzdsj, "field 'tvJzdsj'", TextView.class);
    target.tvJzzz = Utils.findRequiredViewAsType(source, R.id.tvJzzz, "field 'tvJzzz'", TextView.class);
    target.tvQyyj = Utils.findRequiredViewAsType(source, R.id.tvQyyj, "field 'tvQyyj'", TextView.class);
    target.tvZcRy = Utils.findRequiredViewAsType(source, R.id.tvZcRy, "field 'tvZcRy'", TextView.class);
    // The RecyclerViews are only located. Adapters and layout managers are not set by this
    // binding, so the activity must attach them before the lists show anything.
    target.rcyListZxzb = Utils.findRequiredViewAsType(source, R.id.rcyListZxzb, "field 'rcyListZxzb'", RecyclerView.class);
    target.rcyListJzds = Utils.findRequiredViewAsType(source, R.id.rcyListJzds, "field 'rcyListJzds'", RecyclerView.class);
    target.rcyListHzhb = Utils.findRequiredViewAsType(source, R.id.rcyListHzhb, "field 'rcyListHzhb'", RecyclerView.class);
    target.rcyListFxxx = Utils.findRequiredViewAsType(source, R.id.rcyListFxxx, "field 'rcyListFxxx'", RecyclerView.class);
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.rcyListQybj = Utils.findRequiredViewAsType(source, R.id.rcyListQybj, "field 'rcyListQybj'", RecyclerView.class);
    target.rcyListJyxx = Utils.findRequiredViewAsType(source, R.id.rcyListJyxx, "field 'rcyListJyxx'", RecyclerView.class);
    target.rcyListFxxx2 = Utils.findRequiredViewAsType(source, R.id.rcyListFxxx2, "field 'rcyListFxxx2'", RecyclerView.class);
    target.rcyListSfqs = Utils.findRequiredViewAsType(source, R.id.rcyListSfqs, "field 'rcyListSfqs'", RecyclerView.class);
    target.rcyListPtlxfs = Utils.findRequiredViewAsType(source, R.id.rcyListPtlxfs, "field 'rcyListPtlxfs'", RecyclerView.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.ivSc, "field 'ivSc'", ImageView.class);
    // llSc is clickable, while its child-like neighbour ivSc is bound without a listener, so taps
    // are reported with the llSc view, not ivSc.
    view = Utils.findRequiredView(source, R.id.llSc, "field 'llSc' and method 'onClick'");
    target.llSc = Utils.castView(view, R.id.llSc, "field 'llSc'", LinearLayout.class);
    llScView = view;
    // All three clickable views route to the single onClick, which must switch on the view's id to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding in the constructor, so if this id is absent every earlier field is already
    // assigned when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.tvGthz, "field 'tvGthz' and method 'onClick'");
    target.tvGthz = Utils.castView(view, R.id.tvGthz, "field 'tvGthz'", TextView.class);
    tvGthzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still reaches the
    // activity.
    CompanyDelActivity target = this.target;
    // Calling unbind twice fails here rather than silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the old view hierarchy. Code
    // that reads these fields after unbind sees null.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.ivImg = null;
    target.tvName1 = null;
    target.flLogo = null;
    target.tvName = null;
    target.tflBq = null;
    target.tvContext = null;
    target.tvFr = null;
    target.tvZczb = null;
    target.tvClrq = null;
    target.etvJyfw = null;
    target.llJyfw = null;
    target.tvAddress = null;
    target.tvJzdsj = null;
    target.tvJzzz = null;
    target.tvQyyj = null;
    target.tvZcRy = null;
    target.rcyListZxzb = null;
    target.rcyListJzds = null;
    target.rcyListHzhb = null;
    target.rcyListFxxx = null;
    target.customRefreshLayout = null;
    target.rcyListQybj = null;
    target.rcyListJyxx = null;
    target.rcyListFxxx2 = null;
    target.rcyListSfqs = null;
    target.rcyListPtlxfs = null;
    target.ivSc = null;
    target.llSc = null;
    target.tvGthz = null;

    // Detaching listeners removes the anonymous callbacks that hold target, so the retained views
    // no longer reference the activity.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    tvGthzView.setOnClickListener(null);
    tvGthzView = null;
  }
}
