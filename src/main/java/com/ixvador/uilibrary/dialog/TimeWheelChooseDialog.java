/*
 * Builds date wheels from the current calendar: year, month and day, plus hour and minute when
 * isShowHour is set. Every wheel position is an offset from the wheel's first value, so reading a
 * wheel means adding that base back. Changing the year rebuilds the month and day lists; changing
 * the month rebuilds the day list. 确定 reports each part as a string, with month, day, hour and
 * minute zero-padded to two digits.
 */
package com.ixvador.uilibrary.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.ixvador.uilibrary.base.WheelDialog;
import com.ixvador.uilibrary.dialog.listener.OnTimeChooseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheels (hour and minute too when asked), starting at today. When the choice must
 * not go beyond now, no date after today is offered; otherwise years run to ten past this one.
 */
public class TimeWheelChooseDialog extends WheelDialog {
    /**
     * The year wheel's position 0; position n means year 1900 + n.
     */
    private static final int MIN_YEAR = 1900;

    private final boolean isBeyondNow;
    private final int nowYear;
    private final int nowMonth;
    private final int nowDay;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private NumberPicker hourWheel;
    private NumberPicker minWheel;

    TimeWheelChooseDialog(final Context context, String title, boolean isShowHour, boolean isBeyondNow,
                          final OnTimeChooseListener listener) {
        super(context, title);
        this.isBeyondNow = isBeyondNow;
        Calendar now = Calendar.getInstance();
        nowYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1–12 month shown on the wheel.
        nowMonth = now.get(Calendar.MONTH) + 1;
        nowDay = now.get(Calendar.DAY_OF_MONTH);

        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        // The starting position for the year is nowYear - MIN_YEAR, which lands on this year. When
        // isBeyondNow is set, this year is also the last entry, so nothing later can be chosen.
        setValues(yearWheel, numbers(MIN_YEAR, isBeyondNow ? nowYear : nowYear + 10, "%04d年"), nowYear - MIN_YEAR);
        // Months and days start at 1, so this month and today sit at positions nowMonth - 1 and
        // nowDay - 1. lastMonth and lastDay read the year wheel, which is why it is filled first.
        setValues(monthWheel, numbers(1, lastMonth(), "%02d月"), nowMonth - 1);
        setValues(dayWheel, numbers(1, lastDay(), "%02d日"), nowDay - 1);
        if (isShowHour) {
            hourWheel = addWheel();
            minWheel = addWheel();
            // Hour and minute lists start at 0, so the current hour and minute are their own
            // positions.
            setValues(hourWheel, numbers(0, 23, "%02d时"), now.get(Calendar.HOUR_OF_DAY));
            setValues(minWheel, numbers(0, 59, "%02d分"), now.get(Calendar.MINUTE));
        }

        // Months are rebuilt before days because lastDay reads the month wheel. Going into or out
        // of this year under isBeyondNow changes how many months there are.
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setValues(monthWheel, numbers(1, lastMonth(), "%02d月"), monthWheel.getValue());
                setValues(dayWheel, numbers(1, lastDay(), "%02d日"), dayWheel.getValue());
            }
        });
        // Any month change can alter the day count; for example, a February in a leap year has 29
        // days.
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setValues(dayWheel, numbers(1, lastDay(), "%02d日"), dayWheel.getValue());
            }
        });
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    dismiss();
                    return;
                }
                // With no hour wheels, hour and minute are reported as "00". Each month and day
                // position gets 1 added back, so position 0 gives "01".
                listener.onSuccess(context, TimeWheelChooseDialog.this,
                        String.valueOf(getYear()),
                        twoDigits(monthWheel.getValue() + 1),
                        twoDigits(dayWheel.getValue() + 1),
                        twoDigits(hourWheel == null ? 0 : hourWheel.getValue()),
                        twoDigits(minWheel == null ? 0 : minWheel.getValue()));
            }
        });
    }

    private int getYear() {
        return MIN_YEAR + yearWheel.getValue();
    }

    /**
     * Under isBeyondNow, this year ends at the current month; every other year, and every year
     * without the flag, has 12 months.
     */
    private int lastMonth() {
        return isBeyondNow && getYear() == nowYear ? nowMonth : 12;
    }

    /**
     * Uses a cleared Calendar set to the 1st of the chosen month so that getActualMaximum gives
     * that month's length. Under isBeyondNow, for this month only, the count is capped at today:
     * on the 15th, 15 days are offered.
     */
    private int lastDay() {
        int month = monthWheel.getValue() + 1;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return isBeyondNow && getYear() == nowYear && month == nowMonth ? Math.min(days, nowDay) : days;
    }

    /**
     * Formats each integer from `from` to `to` inclusive, using Locale.US so the digits are always
     * ASCII. For example, numbers(1, 3, "%02d月") gives 01月, 02月, 03月.
     */
    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
