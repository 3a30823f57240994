package com.cyderix.newcar.main.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;

public class HostView extends Dialog  {
  @Bind(R.id.spinner)
  Spinner spinner;

  @Bind(R.id.edit_text)
  EditText editText;
  private Context mContext;
  private  String hosts = "";
  private int pos =1;
  public HostView(Context context) {
    super(context);
    this.mContext = context;
  }

  public HostView(Context context, int themeResId) {
    super(context, themeResId);
    this.mContext = context;
  }

  protected HostView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.mContext = context;
  }
  public static String readHost() {
    SharedPreferences sharedPreferences=
        YXCarLoanApp.getAppContext().getSharedPreferences("Hosts",
        Context.MODE_PRIVATE);
     return sharedPreferences.getString("hosts", "");
  }
  public static String readCrashHost() {
    SharedPreferences sharedPreferences=
        YXCarLoanApp.getAppContext().getSharedPreferences("Hosts",
        Context.MODE_PRIVATE);
     return sharedPreferences.getString("crashHost", "");
  }
  public static String readJdHost() {
    SharedPreferences sharedPreferences=
        YXCarLoanApp.getAppContext().getSharedPreferences("Hosts",
        Context.MODE_PRIVATE);
     return sharedPreferences.getString("jdHost", "");
  }
  public static int readPos() {
    SharedPreferences sharedPreferences=
        YXCarLoanApp.getAppContext().getSharedPreferences("Hosts",
            Context.MODE_PRIVATE);
    return sharedPreferences.getInt("pos", 0);
  }
  public static void saveHosts(String hosts,int pos){
    SharedPreferences preferences=
        YXCarLoanApp.getAppContext().getSharedPreferences("Hosts",
        Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("hosts",hosts);
    editor.putInt("pos",pos);
    editor.commit();
  }
  @OnClick(R.id.close)
  void OnCloseCick(){
    dismiss();
  }
  @OnClick(R.id.ok)
  void OnOkCick(){
    // a typed address takes precedence over the spinner choice
    if(editText.getText().length()>12) {
      saveHosts(editText.getText().toString(),0);
    }else  if(!TextUtils.isEmpty(hosts)) {
      saveHosts(hosts,pos);
    }
    dismiss();
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_hosts);
    ButterKnife.bind(this);
    editText.setText("http://");
    editText.setSelection("http://".length());
    pos = readPos();
    String []names = YXCarLoanApp.getAppContext().getResources().getStringArray(R.array.hosts);
    ArrayAdapter<CharSequence> hostsAdapter = new ArrayAdapter<>(mContext,
          android.R.layout.simple_spinner_item,names);
    hostsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(hostsAdapter);
    spinner.setSelection(pos);
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position,
          long id) {
        // entries have the form "label@host"
        String[] hosts = YXCarLoanApp.getAppContext().getResources().
            getStringArray(R.array.hosts)[position].split("@");
        if (hosts.length > 1) {
          HostView.this.hosts = hosts[1];
          pos = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

  }
}
