/*
 * Collects a company name, VAT number and e-mail, checks them, and posts them so that a password
 * can be sent by e-mail. A submit tap runs submitRequest, which validates through isInputValid,
 * builds the request map with buildParams and handles the reply. On status 999 it logs in again
 * and resubmits; on status 1 it shows a confirmation that leads to shop selection; on any other
 * status it shows a user-not-found message. The back button asks for confirmation before leaving
 * for shop selection.
 */
package com.torritor.mixture.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.ExtensionPwdEntity;
import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;

import java.util.HashMap;
import java.util.Map;

public class ExtensionPasswordActivity extends BaseActivity {

	@BindView(R.id.top_layout)
	RelativeLayout mTopLayout;
	@BindView(R.id.top_view)
	View mTopView;
	@BindView(R.id.btn_extension_pwd_title_back)
	ImageButton btn_title_back;
	@BindView(R.id.tv_extension_pwd_title)
	TextView tv_title;
	//-------------------------- Company Name ------------------------------------

	@BindView(R.id.tv_extension_pwd_company_name_tag)
	TextView tv_company_name_tag;
	@BindView(R.id.et_extension_pwd_company_name)
	EditText et_company_name;
	@BindView(R.id.tv_extension_pwd_company_name)
	TextView tv_company_name;

	//--------------------------- VAT number ----------------------------------

	@BindView(R.id.tv_extension_pwd_duty_paragraph_tag)
	TextView tv_duty_paragraph_tag;
	@BindView(R.id.et_extension_pwd_duty_paragraph)
	EditText et_duty_paragraph;
	@BindView(R.id.tv_extension_pwd_duty_paragraph)
	TextView tv_duty_paragraph;
	//----------------------------- E-mail--------------------------------------

	@BindView(R.id.tv_extension_pwd_e_mail_tag)
	TextView tv_e_mail_tag;
	@BindView(R.id.et_extension_pwd_e_mail)
	EditText et_e_mail;
	@BindView(R.id.tv_extension_pwd_e_mail)
	TextView tv_e_mail;



	@OnClick(R.id.btn_extension_pwd_title_back)
	void back() {
		HintDialog hintDialog = new HintDialog(this);
		hintDialog.setHint(LanguageUtils.getLocalizedTextOrDefault("ays_you_want_to_exit", "Are you sure you want to exit", R.string.ays_you_want_to_exit));
		hintDialog.setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppActivityUtils.gotoShopSelectWithAnim(ExtensionPasswordActivity.this, null ,true);
				finish();
			}
		});
		hintDialog.show();
	}

	/**
	 * Reads the three inputs through StringUtils.getTrimmedText; validation and the request each
	 * call this separately, so both read the fields as they are at that moment.
	 */
	public ExtensionPwdEntity buildEntity() {
		ExtensionPwdEntity entity = new ExtensionPwdEntity();
		// 公司名称
		entity.setCompany_name(StringUtils.getTrimmedText(et_company_name));
		// 增值税号
		entity.setDuty_paragraph(StringUtils.getTrimmedText(et_duty_paragraph));
		// 邮箱
		entity.setE_mail(StringUtils.getTrimmedText(et_e_mail));

		return entity;
	}


	private boolean isInputValid() {
		ExtensionPwdEntity entity = buildEntity();
		if (entity == null) {
			return false;
		}

		// Each failed check adds one line, so all problems are reported together; for example, an
		// empty company name plus "abc" as the e-mail gives two lines and a result of false.
		String msg = "";
		// 公司名称验证
		if (StringUtils.isEmpty(entity.getCompany_name())) {
			msg += "Company Name:Is empty \n";
		}
		// 增值税号
		if (StringUtils.isEmpty(entity.getDuty_paragraph())) {
			msg += "VAT number:Is empty \n";
		}
		// 邮箱
		String e_mail = entity.getE_mail();
		if (StringUtils.isEmpty(e_mail)) {
			msg += "E-mail:Is empty \n";
		} else {
			// The format is checked only when the e-mail is not empty, so an empty e-mail gives
			// one message, not two.
			if (!StringUtils.isEmail(e_mail)) {
				msg += "E-mail format:Is incorrect \n";
			}
		}
		// The toast is shown on every call, using the trimmed message.
		ToastUtils.showToast(msg.trim());
		// Input is valid only when no check added anything.
		return StringUtils.isEmpty(msg);
	}

	/**
	 * The keys comp_name, tax_no and email are the field names sent in the POST body.
	 */
	private Map<String, String> buildParams() {
		Map<String, String> params = new HashMap<>();

		ExtensionPwdEntity entity = buildEntity();
		// 公司名称
		params.put("comp_name", entity.getCompany_name());
		// 增值税号
		params.put("tax_no", entity.getDuty_paragraph());
		// 邮箱
		params.put("email", entity.getE_mail());

		return params;
	}

	@OnClick(R.id.tv_extension_pwd)
	void extensionPwd() {
		submitRequest();
	}

	public void submitRequest() {
		// Invalid input stops here, before the loading indicator is shown.
		if (!isInputValid()) {
			return;
		}
		Map<String, String> params = buildParams();
		String url = AppUrl.getRetrieveCommandAddUrl();
		showLoading();
		NetManager.doPost(activityContext, url, params, false, new NetCallBack() {
			@Override
			public void onSuccess(String json) {
				SubmitResult submitResult = JsonParser.parserJson(json, SubmitResult.class);
				if (submitResult == null) {
					hideLoading();
					return;
				}
				// On 999 the loading indicator stays up during login; a successful login calls
				// submitRequest again, which reads and validates the fields anew.
				if (submitResult.getStatus() == 999) {
					AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
						@Override
						public void onSuccess(String json) {
							submitRequest();
						}

						@Override
						public void onFail(Throwable ex) {
							hideLoading();
						}
					});
				} else {
					// Status 1 counts as success; every other status here is reported as a missing
					// user.
					String hint;
					if (submitResult.getStatus() ==1){
						hint="The password will be sent to you as an email, please check it in your email.Thank you!";
					}else {
						hint="The user doesn't exist,please check the information.Thank you!";
					}
					HintDialog hintDialog = new HintDialog(activityContext);
					// Only a confirm button is shown. For statuses other than 1 no confirm
					// listener is attached, and the activity is not finished.
					hintDialog.hideCancelButton();
					hintDialog.setHint(hint);
					if (submitResult.getStatus() == 1) {
						hintDialog.setConfirmListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								AppActivityUtils.gotoShopSelectWithAnim(ExtensionPasswordActivity.this, null, true);
								finish();
							}
						});
						}
					hintDialog.show();
					hideLoading();
					}
				}

			@Override
			public void onFail(Throwable ex) {
				hideLoading();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_extension_password;
	}

	@RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void initData(Bundle savedInstanceState) {
		ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43,
				true);
		ViewUtils.setViewHeightToStatusBar(this, mTopView);

		// Focus moves to the company name field at once, while the keyboard opens 200 ms later.
		ViewUtils.requestEditFocus(et_company_name);
		et_company_name.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewUtils.showKeyboard(activityContext, et_company_name);
			}
		}, 200);


	}

	/**
	 * Left empty; all setup for this screen happens in initData.
	 */
	@Override
	protected void initView() {
	}
}
