package com.brabevia.datepicker;

public final class R {
    private R() {
    }

    public static final class anim {

        public static final int com_ycuwq_datepicker_dialog_in = 2130771998;

        public static final int com_ycuwq_datepicker_dialog_out = 2130771999;

        private anim() {
        }
    }

    public static final class attr {

        public static final int currentItemPosition = 2130968915;

        public static final int endYear = 2130968996;

        public static final int halfVisibleItemCount = 2130969112;

        public static final int indicatorText = 2130969164;

        public static final int indicatorTextColor = 2130969165;

        public static final int indicatorTextSize = 2130969166;

        public static final int itemHeightSpace = 2130969190;

        public static final int itemMaximumWidthText = 2130969198;

        public static final int itemTextColor = 2130969216;

        public static final int itemTextSize = 2130969217;

        public static final int itemWidthSpace = 2130969218;

        public static final int selectedTextColor = 2130969668;

        public static final int selectedTextSize = 2130969669;

        public static final int startYear = 2130969793;

        public static final int textGradual = 2130969898;

        public static final int wheelCurtain = 2130970059;

        public static final int wheelCurtainBorder = 2130970060;

        public static final int wheelCurtainBorderColor = 2130970061;

        public static final int wheelCurtainColor = 2130970062;

        public static final int wheelCyclic = 2130970063;

        public static final int zoomInSelectedItem = 2130970098;

        private attr() {
        }
    }

    public static final class color {

        public static final int com_ycuwq_datepicker_divider = 2131099768;

        public static final int com_ycuwq_datepicker_selectedTextColor = 2131099769;

        private color() {
        }
    }

    public static final class dimen {

        public static final int WheelIndicatorSize = 2131165184;

        public static final int WheelItemHeightSpace = 2131165185;

        public static final int WheelItemSpace = 2131165186;

        public static final int WheelItemTextSize = 2131165187;

        public static final int WheelItemWidthSpace = 2131165188;

        public static final int WheelMargins = 2131165189;

        public static final int WheelSelectedItemTextSize = 2131165190;

        private dimen() {
        }
    }

    public static final class id {

        public static final int btn_dialog_date_cancel = 2131296760;

        public static final int btn_dialog_date_decide = 2131296761;

        public static final int dayPicker_layout_date = 2131297106;

        public static final int dayPicker_dialog = 2131297105;

        public static final int hourPicker_layout_time = 2131297466;

        public static final int minutePicker_layout_time = 2131298127;

        public static final int monthPicker_layout_date = 2131298140;

        public static final int yearPicker_layout_date = 2131300050;

        private id() {
        }
    }

    public static final class layout {

        public static final int dialog_date = 2131493164;

        public static final int layout_date = 2131493443;

        public static final int layout_time = 2131493465;

        private layout() {
        }
    }

    public static final class string {

        public static final int ycuwq_datepicker_cancel = 2131821551;

        public static final int ycuwq_datepicker_decide = 2131821552;

        public static final int ycuwq_datepicker_hour = 2131821553;

        public static final int ycuwq_datepicker_minute = 2131821554;

        private string() {
        }
    }

    public static final class style {

        public static final int DatePickerBottomDialog = 2131886332;

        public static final int DatePickerDialogAnim = 2131886333;

        private style() {
        }
    }

    public static final class styleable {


        public static final int DatePicker_halfVisibleItemCount = 0;
        public static final int DatePicker_itemHeightSpace = 1;
        public static final int DatePicker_itemTextColor = 2;
        public static final int DatePicker_itemTextSize = 3;
        public static final int DatePicker_itemWidthSpace = 4;
        public static final int DatePicker_selectedTextColor = 5;
        public static final int DatePicker_selectedTextSize = 6;
        public static final int DatePicker_textGradual = 7;
        public static final int DatePicker_wheelCurtain = 8;
        public static final int DatePicker_wheelCurtainBorder = 9;
        public static final int DatePicker_wheelCurtainBorderColor = 10;
        public static final int DatePicker_wheelCurtainColor = 11;
        public static final int DatePicker_wheelCyclic = 12;
        public static final int DatePicker_zoomInSelectedItem = 13;


        public static final int HourAndMinutePicker_halfVisibleItemCount = 0;
        public static final int HourAndMinutePicker_itemHeightSpace = 1;
        public static final int HourAndMinutePicker_itemTextColor = 2;
        public static final int HourAndMinutePicker_itemTextSize = 3;
        public static final int HourAndMinutePicker_itemWidthSpace = 4;
        public static final int HourAndMinutePicker_selectedTextColor = 5;
        public static final int HourAndMinutePicker_selectedTextSize = 6;
        public static final int HourAndMinutePicker_textGradual = 7;
        public static final int HourAndMinutePicker_wheelCurtain = 8;
        public static final int HourAndMinutePicker_wheelCurtainBorder = 9;
        public static final int HourAndMinutePicker_wheelCurtainBorderColor = 10;
        public static final int HourAndMinutePicker_wheelCurtainColor = 11;
        public static final int HourAndMinutePicker_wheelCyclic = 12;
        public static final int HourAndMinutePicker_zoomInSelectedItem = 13;

        public static final int[] MonthPicker = new int[]{};

        public static final int WheelPicker_currentItemPosition = 0;
        public static final int WheelPicker_halfVisibleItemCount = 1;
        public static final int WheelPicker_indicatorText = 2;
        public static final int WheelPicker_indicatorTextColor = 3;
        public static final int WheelPicker_indicatorTextSize = 4;
        public static final int WheelPicker_itemHeightSpace = 5;
        public static final int WheelPicker_itemMaximumWidthText = 6;
        public static final int WheelPicker_itemTextColor = 7;
        public static final int WheelPicker_itemTextSize = 8;
        public static final int WheelPicker_itemWidthSpace = 9;
        public static final int WheelPicker_selectedTextColor = 10;
        public static final int WheelPicker_selectedTextSize = 11;
        public static final int WheelPicker_textGradual = 12;
        public static final int WheelPicker_wheelCurtain = 13;
        public static final int WheelPicker_wheelCurtainBorder = 14;
        public static final int WheelPicker_wheelCurtainBorderColor = 15;
        public static final int WheelPicker_wheelCurtainColor = 16;
        public static final int WheelPicker_wheelCyclic = 17;
        public static final int WheelPicker_zoomInSelectedItem = 18;

        public static final int YearPicker_endYear = 0;
        public static final int YearPicker_startYear = 1;

        public static final int[] DatePicker = new int[]{2130969112, 2130969190, 2130969216, 2130969217, 2130969218, 2130969668, 2130969669, 2130969898, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970098};
        public static final int[] HourAndMinutePicker = new int[]{2130969112, 2130969190, 2130969216, 2130969217, 2130969218, 2130969668, 2130969669, 2130969898, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970098};

        public static final int[] WheelPicker = new int[]{2130968915, 2130969112, 2130969164, 2130969165, 2130969166, 2130969190, 2130969198, 2130969216, 2130969217, 2130969218, 2130969668, 2130969669, 2130969898, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970098};
        public static final int[] YearPicker = new int[]{2130968996, 2130969793};

        private styleable() {
        }
    }
}
