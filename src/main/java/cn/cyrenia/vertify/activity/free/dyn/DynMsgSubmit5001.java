/*
 * A form view that submits one message: the user picks a type from a dialog, sets a date and time
 * on pickers, enters content and presses submit. At construction the pickers' current values are
 * copied into year, month, day, hour and minute, and the static setters let other objects replace
 * them later. Submit formats those fields into a time string and sends a JSON parameter to the
 * saveMsg web service on a new thread; SubmitHandler gets the reply under code 1. The finish flag
 * blocks further submits until setFinish(true) is called.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.Dyn5001Item2Vo;
import cn.cyrenia.mcd.vo.dyn.DynStyleVo;
import cn.cyrenia.vertify.network.webservice.SoapRequestString;

import java.util.ArrayList;

import unnamed.SubmitClickListenerTypeToken;
import unnamed.SubmitDateChangeListener;
import unnamed.SubmitHandler;
import unnamed.SubmitItemClickListener;
import unnamed.SubmitTimeChangeListener;

/**
 * 提交页面(5001): 选择类型, 日期时间和内容, 提交后显示服务器返回
 */
public class DynMsgSubmit5001 extends LinearLayout implements View.OnClickListener
{
    /**
     * SOAP method name for the submit request.
     */
    private static final String METHOD = "saveMsg";//提交消息

    private DynStyleVo styleVo;
    private TextView tv_choice;
    private EditText et_content;
    private int year;
    /**
     * 0-based month, as DatePicker reports it; onClick adds 1 when formatting.
     */
    private int month;
    private int day;
    /**
     * Hour of day, 0 to 23, from TimePicker.getCurrentHour.
     */
    private int hour;
    private int minute;
    /**
     * onClick sends only while this is true and sets it to false; only setFinish turns it back to
     * true.
     */
    private boolean finish = true;//上一次提交已完成
    private SubmitHandler handler;
    /**
     * Created on the first submit and reused by later ones.
     */
    public Dialog loadDialog;

    public DynMsgSubmit5001(Context context, DynStyleVo styleVo)
    {
        super(context);
        this.styleVo = styleVo;
        // Inflates into this LinearLayout, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.dyn_msg_submit_5001, this);
        tv_choice = (TextView) findViewById(R.id.tv_choice);
        tv_choice.setOnClickListener(new MyonClickListener());
        et_content = (EditText) findViewById(R.id.et_content);
        DatePicker datePicker = (DatePicker) findViewById(R.id.datePicker);
        TimePicker timePicker = (TimePicker) findViewById(R.id.timePicker);
        // Seeding from the pickers means a submit without touching them sends the date and time
        // they show.
        year = datePicker.getYear();
        month = datePicker.getMonth();
        day = datePicker.getDayOfMonth();
        hour = timePicker.getCurrentHour();
        minute = timePicker.getCurrentMinute();
        // init keeps the same date and attaches the change listener.
        datePicker.init(year, month, day, new SubmitDateChangeListener(this));
        timePicker.setOnTimeChangedListener(new SubmitTimeChangeListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(this);
        handler = new SubmitHandler(this);
    }

    // 类型选择
    public class MyonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // The style's item JSON is parsed again each time the dialog opens; the type token
            // supplies the generic list type.
            ArrayList<Dyn5001Item2Vo> list = JsonParserDyn.parseJson2List(styleVo.getStyle_items(),
                new SubmitClickListenerTypeToken(this).getType());
            String[] names = new String[list.size()];
            for (int i = 0; i < names.length; i++)
            {
                names[i] = list.get(i).getName();
            }
            // The selection listener receives this view, the clicked TextView, the names and the
            // parsed list.
            new AlertDialog.Builder(getContext()).setTitle("请选择类型").setSingleChoiceItems(names, view.getId(),
                new SubmitItemClickListener(DynMsgSubmit5001.this, (TextView) view, names, (TextView) view, list)).show();
        }
    }

    // 提交, 上一次提交完成前不再发送
    @Override
    public void onClick(View view)
    {
        // A press while a submit is still pending does nothing.
        if (finish)
        {
            // Cleared before sending, so a quick second press is ignored.
            finish = false;
            if (loadDialog == null)
            {
                loadDialog = HQCHApplication.createLoadingDialog(getContext(), "提交中,请稍候");
            }
            loadDialog.show();
            // Month is 0-based, hence month + 1; the year is zero-padded to four digits and the
            // other fields to two, so hour 9 and minute 3 become 09:03.
            String time = String.format("%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute);
            // Only the content is escaped: backslashes first, then double quotes, so the
            // backslashes added for quotes are not doubled again; for example, say "hi" becomes
            // say \"hi\". typeId comes from tv_choice's tag and typeName from its text.
            String sendValue = "{ \"interfaces\":\"" + styleVo.getInterfaces() + "\",  \"userId\":\"" + HQCHApplication.userId
                + "\",  \"userName\":\"" + HQCHApplication.userName + "\",  \"typeId\":\"" + tv_choice.getTag()
                + "\",  \"typeName\":\"" + tv_choice.getText() + "\",  \"time\":\"" + time + "\",  \"content\":\""
                + et_content.getText().toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\",  }";
            // The reply reaches SubmitHandler under message code 1.
            new Thread(new SoapRequestString(1, handler, "json", sendValue, "http://ws.app.example",
                "http://www.platform.example/info.ws", METHOD)).start();
        }
    }

    /**
     * Each static setter stores the value and returns it.
     */
    public static boolean setFinish(DynMsgSubmit5001 submit, boolean finish)
    {
        submit.finish = finish;
        return finish;
    }

    public static int setYear(DynMsgSubmit5001 submit, int year)
    {
        submit.year = year;
        return year;
    }

    public static int setMonth(DynMsgSubmit5001 submit, int month)
    {
        submit.month = month;
        return month;
    }

    public static int setDay(DynMsgSubmit5001 submit, int day)
    {
        submit.day = day;
        return day;
    }

    public static int setHour(DynMsgSubmit5001 submit, int hour)
    {
        submit.hour = hour;
        return hour;
    }

    public static int setMinute(DynMsgSubmit5001 submit, int minute)
    {
        submit.minute = minute;
        return minute;
    }
}
