/*
 * A date-range picker. Two text fields hold a start and an end date as yyyy-MM-dd strings, and
 * three WheelViews (year, month, day) edit whichever field is active. Four preset TextViews fill
 * both fields at once. Clicking the start or end field parses its text into
 * currentShowYear/Month/Day, sets mTimeType and rebuilds the wheels through initData and
 * initDatePicker2. Every wheel scroll calls onScroll, which writes the wheel values back into the
 * active field and its mSelect*Dete string, and those two strings are what getBeginTime/getEndTime
 * return and what setDeaultDateOrLastDate reads on each rebuild.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uni.dateselectdialog.wheelView.NumericWheelAdapter;
import com.uni.dateselectdialog.wheelView.WheelView;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DateSelectView extends LinearLayout {

    /**
     * The start and end fields both show the dates the wheels produce and act as buttons that
     * choose which of the two the wheels edit.
     */
    @BindView(R.id.tvBeginTime)
    TextView tvBeginTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    /**
     * Preset buttons, each paired with a fixed begin/end range in childTextViewViews; the index
     * onClick passes must match the order they are added in the constructor.
     */
    @BindView(R.id.tvBn)
    TextView tvBn;
    @BindView(R.id.tvBy)
    TextView tvBy;
    @BindView(R.id.tvBz)
    TextView tvBz;
    @BindView(R.id.tvBr)
    TextView tvBr;
    /**
     * Wheel positions are zero-based offsets: year = item + minYear, month = item + 1, day = item
     * + 1.
     */
    @BindView(R.id.wvYear)
    WheelView wvYear;
    @BindView(R.id.wvMonth)
    WheelView wvMonth;
    @BindView(R.id.wvDay)
    WheelView wvDay;
    /**
     * Month numbers kept as strings and matched with String.valueOf(month) to choose a 31- or
     * 30-day wheel; a month in neither list (only 2) falls through to the leap-year check.
     */
    private List<String> mListBig;
    private List<String> mListLittle;

    /**
     * The date the wheels are built around: it gives their starting positions, and the listeners
     * use it as the bound for the month and day ranges.
     */
    private int currentShowDay;
    private int currentShowMonth;
    private int currentShowYear;
    private Calendar calendar;
    /**
     * Today's date, set only in the constructor; it seeds the wheels and fills an empty start or
     * end field when that field is clicked.
     */
    private String nowDate;
    private List<ChildTextViewView> childTextViewViews;
    /**
     * Set only by the year listener and compared with currentShowYear by the month listener; it
     * stays 0 until the year wheel first changes.
     */
    private int choiceYearView;
    /**
     * getCurrentShow and setDeaultDateOrLastDate split dates on '-' and read year, month, day in
     * that order, so any date string they parse must keep that layout.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null until a date is chosen; setDeaultDateOrLastDate restores the wheel position from them
     * only when they are non-null.
     */
    private String mSelectStartDete;
    private String mSelectEndDete;
    private ChangeListener changeListener;
    private boolean mListenersAdded;

    /**
     * Names the field that onScroll writes to and that setDeaultDateOrLastDate restores from.
     */
    private TIME_TYPE mTimeType = TIME_TYPE.TYPE_START;

    /**
     * Defaults used only when the parsed current year is 1950 or less; otherwise the constructor
     * sets the range to Y-30..Y+30 for current year Y.
     */
    private int minYear = 1990;
    private int maxYear = 2049;

    private String yearDw = "年";
    private String monthDw = "月";
    private String dayDw = "日";

    /**
     * Pairs a preset button with the begin and end strings that selectChildTextViewView copies
     * into both fields.
     */
    class ChildTextViewView {
        private TextView textView;
        private String beginTime;
        private String endTime;

        public ChildTextViewView(TextView textView, String beginTime, String endTime) {
            this.textView = textView;
            this.beginTime = beginTime;
            this.endTime = endTime;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    private enum TIME_TYPE {
        TYPE_START,
        TYPE_END
    }

    public DateSelectView(Context context) {
        this(context, null);
    }

    public DateSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout to this view, so ButterKnife can bind
        // the child fields before anything below touches them.
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_select, this);
        ButterKnife.bind(this, view);
        calendar = Calendar.getInstance();//获取系统的日期
        nowDate = TimeUtil.getNowDate(sdf);
        // Must come before the min/max and preset computations, which all read currentShowYear.
        getCurrentShow(nowDate);

        if (currentShowYear > 1950) {
            maxYear = currentShowYear + 30;
            minYear = currentShowYear - 30;
        }
        childTextViewViews = new ArrayList<>();
        // The first preset spans Jan 1 to Dec 31 of the current year, and the last uses today for
        // both ends.
        childTextViewViews.add(new ChildTextViewView(tvBn, currentShowYear + "-01-01", currentShowYear + "-12-31"));
        childTextViewViews.add(new ChildTextViewView(tvBy, TimeUtil.getFirstDay(sdf), TimeUtil.getLastDay(sdf)));
        childTextViewViews.add(new ChildTextViewView(tvBz, TimeUtil.getZ1(sdf), TimeUtil.getZm(sdf)));
        childTextViewViews.add(new ChildTextViewView(tvBr, nowDate, nowDate));
        wvYear.setVisibleItems(5);
        wvMonth.setVisibleItems(5);
        wvDay.setVisibleItems(5);
        // initDatePicker has to fill mListBig/mListLittle before initData, because the wheel setup
        // reads them.
        initDatePicker();
        initData(TIME_TYPE.TYPE_START);
    }

    /**
     * Switches the field being edited and rebuilds every wheel; the if only skips an assignment of
     * the same value.
     */
    private void initData(TIME_TYPE timeType) {
        if (mTimeType != timeType) {
            mTimeType = timeType;
        }
        initDatePicker2();
    }

    private void initDatePicker() {
        String months_big = "1,3,5,7,8,10,12";
        String months_little = "4,6,9,11";
        final String[] list_big = months_big.split(",");
        final String[] list_little = months_little.split(",");
        mListBig = Arrays.asList(list_big);
        mListLittle = Arrays.asList(list_little);
    }

    /**
     * First restores currentShow* from the active field's saved date, then sets each wheel's
     * adapter, position, label, text size and change listener. The change listeners are added to
     * the three wheels on the first call only.
     */
    private void initDatePicker2() {
        setDeaultDateOrLastDate();
        // 年
        wvYear.setAdapter(new NumericWheelAdapter(minYear, maxYear));
        wvYear.setLabel(yearDw);
        // The year item is an offset from minYear; with minYear Y-30, the current year Y is item
        // 30.
        wvYear.setCurrentItem(currentShowYear - minYear);// 初始化时显示的数据
        wvYear.setCyclic(false);
        // 月
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvMonth.setLabel(monthDw);
        wvMonth.setCurrentItem(currentShowMonth - 1);
        wvMonth.setCyclic(true);
        //日
        if (mListBig.contains(String.valueOf(currentShowMonth))) {
            wvDay.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (mListLittle.contains(String.valueOf(currentShowMonth))) {
            wvDay.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((wvYear.getCurrentItem() + minYear) % 4 == 0 && (wvYear.getCurrentItem() + minYear) % 100 != 0 || (wvYear.getCurrentItem() + minYear) % 400 == 0)
                wvDay.setAdapter(new NumericWheelAdapter(1, 29));
            else
                wvDay.setAdapter(new NumericWheelAdapter(1, 28));
        }
        wvDay.setLabel(dayDw);
        wvDay.setCurrentItem(currentShowDay - 1);
        wvDay.setCyclic(true);
        /**
         * 设置字体大小
         */
        int textSize = (int) getResources().getDimension(R.dimen.sp_16);
        wvDay.TEXT_SIZE = textSize;
        wvMonth.TEXT_SIZE = textSize;
        wvYear.TEXT_SIZE = textSize;
        if (mListenersAdded)
            return;
        mListenersAdded = true;
        // 添加"年"监听
        wvYear.addChangingListener((wheel, oldValue, newValue) -> {
            int year_num = newValue + minYear;
            // Kept for the month listener's same-year check.
            choiceYearView = year_num;
            if (year_num < currentShowYear) {
                wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
            } else if (year_num >= currentShowYear) {
                wvMonth.setAdapter(new NumericWheelAdapter(1, Math.min(currentShowMonth + 1, 12)));
            }
            wvMonth.setCurrentItem(0);
            if (mListBig.contains(String.valueOf(wvMonth.getCurrentItem() + 1))) {
                wvDay.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (mListLittle.contains(String.valueOf(wvMonth.getCurrentItem() + 1))) {
                wvDay.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)
                    wvDay.setAdapter(new NumericWheelAdapter(1, 29));
                else
                    wvDay.setAdapter(new NumericWheelAdapter(1, 28));
            }
            // Runs after the month and day adapters are replaced, so the date it writes uses the
            // reset positions.
            onScroll();
            wvMonth.setCurrentItem(wvMonth.getCurrentItem());
            wvDay.setCurrentItem(wvDay.getCurrentItem());
        });
        // 添加"月"监听
        wvMonth.addChangingListener((wheel, oldValue, newValue) -> {
            // When the month is currentShowMonth+1 and the chosen year equals currentShowYear,
            // days stop at currentShowDay; with currentShowMonth 5 and currentShowDay 14, month 6
            // offers days 1..14. In every other case the count comes from the month lists and the
            // leap rule.
            int month_num = newValue + 1;
            if (month_num == currentShowMonth + 1&&choiceYearView == currentShowYear) {
                wvDay.setAdapter(new NumericWheelAdapter(1, currentShowDay));
            } else {
                if (mListBig.contains(String.valueOf(month_num))) {
                    wvDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (mListLittle.contains(String.valueOf(month_num))) {
                    wvDay.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if ((wvYear.getCurrentItem() + minYear) % 4 == 0 && (wvYear.getCurrentItem() + minYear) % 100 != 0 || (wvYear.getCurrentItem() + minYear) % 400 == 0)
                        wvDay.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        wvDay.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
            onScroll();
            wvDay.setCurrentItem(wvDay.getCurrentItem());
        });
        // A day change only needs the date written back.
        wvDay.addChangingListener((wheel, oldValue, newValue) -> {
            wvDay.setCurrentItem(newValue);
            onScroll();
        });
    }

    /**
     * Reads the three wheel positions and writes them as yyyy-MM-dd into the field named by
     * mTimeType and its matching mSelect*Dete, then notifies the listener. Finally every preset
     * button is reset to the unselected text color and background, so none stays highlighted after
     * a wheel edit.
     */
    private void onScroll() {
        int year = wvYear.getCurrentItem() + minYear;
        int month = wvMonth.getCurrentItem() + 1;
        int day = wvDay.getCurrentItem() + 1;
        // Zero padding keeps wheel output in the same two-digit form as the preset strings, so
        // month 3 becomes 03.
        String monthString = String.format("%02d", month);
        String dayString = String.format("%02d", day);
        String yearString = String.format("%02d", year);
        if (mTimeType == TIME_TYPE.TYPE_START) {
            mSelectStartDete = yearString + "-" + monthString + "-" + dayString;
            tvBeginTime.setText(mSelectStartDete);
        } else {
            mSelectEndDete = yearString + "-" + monthString + "-" + dayString;
            tvEndTime.setText(mSelectEndDete);
        }
        if (changeListener != null)
            changeListener.change();

        for (int i = 0; i < childTextViewViews.size(); i++) {
            childTextViewViews.get(i).getTextView().setTextColor(Color.parseColor("#FF333333"));
            childTextViewViews.get(i).getTextView().setBackgroundResource(R.drawable.shape_bg_f1f1f1_100);
        }
    }


    /**
     * When the active field's saved value is null, the currentShow* values set earlier by
     * getCurrentShow or the constructor stay as they are.
     */
    private void setDeaultDateOrLastDate() {
        if (mTimeType == TIME_TYPE.TYPE_START) {
            if (mSelectStartDete != null) {
                String s[] = mSelectStartDete.split("-");
                currentShowYear = Integer.parseInt(s[0]);
                currentShowMonth = Integer.parseInt(s[1]);
                currentShowDay = Integer.parseInt(s[2]);
            }
        }
        if (mTimeType == TIME_TYPE.TYPE_END) {
            if (!StringUtil.isEmpty(mSelectEndDete)) {
                String s[] = mSelectEndDete.split("-");
                currentShowYear = Integer.parseInt(s[0]);
                currentShowMonth = Integer.parseInt(s[1]);
                currentShowDay = Integer.parseInt(s[2]);
            }
        }
    }

    /**
     * Clicking the start or end field first fills it with nowDate if empty and reports that
     * change. Its text then becomes currentShow*, the wheels are rebuilt to edit it, and it takes
     * the highlighted background while the other field returns to normal.
     */
    @OnClick({R.id.tvBeginTime, R.id.tvEndTime, R.id.tvBn, R.id.tvBy, R.id.tvBz, R.id.tvBr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBeginTime:
                if (StringUtil.isEmpty(tvBeginTime.getText().toString())) {
                    tvBeginTime.setText(nowDate);
                    mSelectStartDete = nowDate;
                    if (changeListener != null)
                        changeListener.change();
                }
                // initData then overrides these values with the saved mSelect*Dete whenever that
                // value is non-null.
                getCurrentShow(tvBeginTime.getText().toString());
                initData(TIME_TYPE.TYPE_START);
                tvBeginTime.setBackgroundResource(R.drawable.shape_bg_dbedff_100);
                tvEndTime.setBackgroundResource(R.drawable.shape_bg_f1f1f1_100);
                break;
            case R.id.tvEndTime:
                if (StringUtil.isEmpty(tvEndTime.getText().toString())) {
                    tvEndTime.setText(nowDate);
                    mSelectEndDete = nowDate;
                    if (changeListener != null)
                        changeListener.change();
                }
                getCurrentShow(tvEndTime.getText().toString());
                initData(TIME_TYPE.TYPE_END);
                tvEndTime.setBackgroundResource(R.drawable.shape_bg_dbedff_100);
                tvBeginTime.setBackgroundResource(R.drawable.shape_bg_f1f1f1_100);
                break;
            case R.id.tvBn:
                selectChildTextViewView(0);
                break;
            case R.id.tvBy:
                selectChildTextViewView(1);
                break;
            case R.id.tvBz:
                selectChildTextViewView(2);
                break;
            case R.id.tvBr:
                selectChildTextViewView(3);
                break;
            default:
                break;
        }
    }


    /**
     * Copies the chosen preset into both fields and both mSelect*Dete strings, rebuilds the wheels
     * for the field being edited, highlights that preset and notifies the listener. Every other
     * preset is reset to the normal look, so an index outside 0..3 only resets them all.
     */
    private void selectChildTextViewView(int position) {
        for (int i = 0; i < childTextViewViews.size(); i++) {
            if (i == position) {
                tvBeginTime.setText(childTextViewViews.get(i).getBeginTime());
                tvEndTime.setText(childTextViewViews.get(i).getEndTime());
                mSelectStartDete = childTextViewViews.get(i).getBeginTime();
                mSelectEndDete = childTextViewViews.get(i).getEndTime();
                // Runs after the mSelect*Dete values are set, so setDeaultDateOrLastDate positions
                // the wheels on the new preset date.
                initData(mTimeType);
                childTextViewViews.get(i).getTextView().setTextColor(Color.parseColor("#1389FF"));
                childTextViewViews.get(i).getTextView().setBackgroundResource(R.drawable.shape_bg_dbedff_100);
                if (changeListener != null)
                    changeListener.change();
            } else {
                childTextViewViews.get(i).getTextView().setTextColor(Color.parseColor("#FF333333"));
                childTextViewViews.get(i).getTextView().setBackgroundResource(R.drawable.shape_bg_f1f1f1_100);
            }
        }
    }

    /**
     * Parses a yyyy-MM-dd string into currentShow*. A string with fewer than three '-' parts
     * throws ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
     */
    private void getCurrentShow(String currentTime) {
        String s[] = currentTime.split("-");
        currentShowYear = Integer.parseInt(s[0]);
        currentShowMonth = Integer.parseInt(s[1]);
        currentShowDay = Integer.parseInt(s[2]);
    }

    /**
     * These return the last chosen dates and stay null until a date is set.
     */
    public String getBeginTime() {
        return mSelectStartDete;
    }

    public String getEndTime() {
        return mSelectEndDete;
    }

    /**
     * Sets both dates from the caller and notifies the listener. Only the start value decides what
     * happens next: if it is empty, both fields take the normal background and the wheels are left
     * alone; otherwise the wheels are rebuilt for the edited field, which is highlighted. The
     * presets are reset to the normal look in either case.
     */
    public void initTime(String startTime, String endTime) {
        mSelectStartDete = StringUtil.getString(startTime);
        mSelectEndDete = StringUtil.getString(endTime);
        tvBeginTime.setText(mSelectStartDete);
        tvEndTime.setText(mSelectEndDete);
        if (null != changeListener) {
            changeListener.change();
        }
        if (StringUtil.isEmpty(mSelectStartDete)) {
            tvBeginTime.setBackgroundResource(R.drawable.shape_bg_f1f1f1_100);
            tvEndTime.setBackgroundResource(R.drawable.shape_bg_f1f1f1_100);
        } else {
            initData(mTimeType);
            if (mTimeType == TIME_TYPE.TYPE_START) {
                tvBeginTime.setBackgroundResource(R.drawable.shape_bg_dbedff_100);
                tvEndTime.setBackgroundResource(R.drawable.shape_bg_f1f1f1_100);
            } else {
                tvBeginTime.setBackgroundResource(R.drawable.shape_bg_f1f1f1_100);
                tvEndTime.setBackgroundResource(R.drawable.shape_bg_dbedff_100);
            }
        }
        for (int i = 0; i < childTextViewViews.size(); i++) {
            childTextViewViews.get(i).getTextView().setTextColor(Color.parseColor("#FF333333"));
            childTextViewViews.get(i).getTextView().setBackgroundResource(R.drawable.shape_bg_f1f1f1_100);
        }
    }

    /**
     * Only one listener is kept, so a later call replaces it, and passing null stops
     * notifications.
     */
    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Called with no arguments whenever either date may have changed; read the new values through
     * getBeginTime and getEndTime.
     */
    public interface ChangeListener {
        void change();
    }
}
