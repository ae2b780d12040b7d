/*
 * Binds the login fragment's views to a LoginPresenter in both directions. Presenter observables
 * (phone, code, codeButtonText, and the canSendCode, canLogin and phoneValid flags under states)
 * are registered in slots 0 to 5. Their changes, setViewModel and invalidateAll each set a bit in
 * dirtyFlags and request a rebind. executeBindings takes those bits, rereads only the values a set
 * bit can affect, and writes text, enabled state, click listeners and text-change actions onto the
 * views. Text typed into the two inputs flows back through phoneChanged and codeChanged into the
 * presenter's phone and code fields.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ethanhua.app.action.GuardedAction;
import com.ethanhua.app.text.TextChangeBinder;
import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.LoginPresenter;

public class LoginFragmentBinding extends ViewDataBinding{
	public final AppBarLayout appBar;
	public final Button sendCodeButton;
	public final Button signUpButton;
	public final EditText accountInput;
	public final EditText passwordInput;
	public final Toolbar toolbar;
	public final ScrollView scrollView;
	private final RelativeLayout root;
	private final TextView voiceCodeButton;
	private final TextView register;

	/**
	 * Each listener object is created once and reused. A rebind with a new presenter only swaps
	 * the presenter it forwards to.
	 */
	private OnSendCodeClickImpl sendCodeClickListener;
	private OnSendVoiceCodeClickImpl sendVoiceCodeClickListener;
	private OnNoPageClickImpl noPageClickListener;
	private OnLoginClickImpl loginClickListener;

	// create anonymous class and save reference
	private InverseBindingListener phoneChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Copies the account input's text into presenter.phone; with no presenter or no phone
			// field the edit is dropped. The set() reaches onChangePhone, which marks 0x1, and the
			// next pass rewrites accountInput from phone.
			String text = TextViewBindingAdapter.getTextString(accountInput);
			LoginPresenter vm=viewModel;
			if(vm!=null){
				ObservableField<String> phone = vm.phone;
				if(phone!=null){
					phone.set(text);
				}
			}
		}
	};
	private InverseBindingListener codeChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// The same write-back for the password input into presenter.code, which marks 0x8 on
			// change.
			String text = TextViewBindingAdapter.getTextString(passwordInput);
			LoginPresenter vm=viewModel;
			if(vm!=null){
				ObservableField<String> code = vm.code;
				if(code!=null){
					code.set(text);
				}
			}
		}
	};

	public LoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
		// 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
		super(bindingComponent, root, 6);
		// Ten slots: 0 root, 1 account input, 2 password input, 3 send-code button, 4 voice-code
		// text, 5 register text, 6 sign-up button. Slots 7 to 9 come from viewIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
		this.appBar = (android.support.design.widget.AppBarLayout) bindings[7];
		this.sendCodeButton = (android.widget.Button) bindings[3];
		this.sendCodeButton.setTag(null);
		this.signUpButton = (android.widget.Button) bindings[6];
		this.signUpButton.setTag(null);
		this.accountInput = (android.widget.EditText) bindings[1];
		this.accountInput.setTag(null);
		this.passwordInput = (android.widget.EditText) bindings[2];
		this.passwordInput.setTag(null);
		this.root = (android.widget.RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.voiceCodeButton = (TextView) bindings[4];
		this.voiceCodeButton.setTag(null);
		this.register = (TextView) bindings[5];
		this.register.setTag(null);
		this.scrollView = (android.widget.ScrollView) bindings[9];
		this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
		setRootTag(root);
		// Resets the all-ones initial flags to 0x80, so the first pass attaches the text watchers.
		invalidateAll();
	}

	public static LoginFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/fragment_login_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LoginFragmentBinding(bindingComponent, view);
	}

	@Override
	public void invalidateAll() {
		// 0x80 is the full-refresh bit. Every mask in executeBindings includes it, so a full
		// refresh reruns every block.
		synchronized (this) {
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			case BR.viewModel:
				setViewModel((LoginPresenter) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot number given to updateRegistration. In each handler only
		// fieldId 0 sets a bit; any other id returns false.
		switch (localFieldId) {
			case 0 :
				return onChangePhone((ObservableField<String>) object, fieldId);
			case 1 :
				return onChangeCanSend((ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeCanLogin((ObservableBoolean) object, fieldId);
			case 3 :
				return onChangeCode((ObservableField<String>) object, fieldId);
			case 4 :
				return onChangeButtonText((ObservableField<String>) object, fieldId);
			case 5:
				return onChangeNumberValid((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	/**
	 * Each field change sets its own bit: phone 0x1, canSendCode 0x2, canLogin 0x4, code 0x8,
	 * codeButtonText 0x10, phoneValid 0x20.
	 */
	private boolean onChangePhone(ObservableField<String> Phone, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeCanSend(ObservableBoolean CanSend, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeCanLogin(ObservableBoolean CanLogin, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeCode(ObservableField<String> Code, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeButtonText(ObservableField<String> ButtonText, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeNumberValid(ObservableBoolean numberValid, int fieldId){
		switch (fieldId){
			case 0:{
				synchronized (this){
					dirtyFlags|=0x20;
				}
				return true;
			}
		}
		return false;
	}

	public void setViewModel(LoginPresenter ViewModel) {
		// Marks 0x40, which reaches every block except the text-watcher one (0x80). Listeners,
		// actions and all observable values are therefore reread from the new presenter.
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock; bits set by changes during this pass
		// survive for the next rebind.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// split up mutable state for local linking
		java.lang.String locatePhone = null;
		com.lorravo.yuki.model2.LoginPresenter.LoginState states = null;
		com.lorravo.yuki.model2.LoginPresenter viewModel = this.viewModel;
		OnLoginClickImpl loginClick = null;
		boolean canSend = false;
		java.lang.String code_text = null;
		OnSendVoiceCodeClickImpl sendVoiceCodeClick = null;
		boolean numValid = false;
		GuardedAction<TextChangeBinder.TextChangeEvent> phoneInputAction = null;
		boolean canLogin = false;
		java.lang.String buttonText = null;
		OnNoPageClickImpl noPageClick = null;
		GuardedAction<TextChangeBinder.TextChangeEvent> codeInputAction = null;
		OnSendCodeClickImpl sendCodeClick = null;

		// 0xFF covers all eight bits, so any dirty bit enters the read phase.
		if ((dirtyFlags & 0xFFL) != 0) {
			// Listeners and actions depend only on the presenter object, so they are reread only
			// for 0x40 or 0x80. With a null presenter they stay null, and the views below get null
			// listeners and actions.
			if ((dirtyFlags & 0xC0L) != 0 && viewModel != null) {
				// read viewModel.inputChangedAction
				phoneInputAction = viewModel.inputChangedAction;
				if (sendCodeClickListener == null) {
					sendCodeClickListener = new OnSendCodeClickImpl();
				}
				// setValue returns the listener only for a non-null presenter, which is what lets
				// onClick forward without a null check.
				sendCodeClick = sendCodeClickListener.setValue(viewModel);
				// read viewModel.codeChangedAction
				codeInputAction = viewModel.codeChangedAction;
				if (sendVoiceCodeClickListener == null) {
					sendVoiceCodeClickListener = new OnSendVoiceCodeClickImpl();
				}
				sendVoiceCodeClick = sendVoiceCodeClickListener.setValue(viewModel);
				if (noPageClickListener == null) {
					noPageClickListener = new OnNoPageClickImpl();
				}
				noPageClick = noPageClickListener.setValue(viewModel);
				if (loginClickListener == null) {
					loginClickListener = new OnLoginClickImpl();
				}
				loginClick = loginClickListener.setValue(viewModel);
			}

			// Example: a phone change sets 0x1. The mask 0xC1 matches, phone is re-registered in
			// slot 0 and reread, and of the write blocks below only the 0xC1 one runs, rewriting
			// accountInput.
			if ((dirtyFlags & 0xC1L) != 0) {
				ObservableField<String> phone = null;
				if (viewModel != null) {
					// read viewModel.phone
					phone = viewModel.phone;
				}
				updateRegistration(0, phone);

				if (phone != null) {
					// read viewModel.phone.get()
					locatePhone = phone.get();
				}
			}

			// 0xE6 joins the canSendCode (0x2), canLogin (0x4) and phoneValid (0x20) bits with
			// 0xC0, so states is read only when one of those three might be rebound.
			if ((dirtyFlags & 0xE6L) != 0) {

				if (viewModel != null) {
					// read viewModel.states
					states = viewModel.states;
				}

				if ((dirtyFlags & 0xC2L) != 0) {
					ObservableBoolean locateCanSend = null;
					if (states != null) {
						// read viewModel.states.canSendCode
						locateCanSend = states.canSendCode;
					}
					// Registration slot ids have to match the onFieldChange cases. Slot 1 is
					// canSendCode, and its bit is 0x2.
					updateRegistration(1, locateCanSend);

					if (locateCanSend != null) {
						// read viewModel.states.canSendCode.get()
						canSend = locateCanSend.get();
					}
				}
				// canLogin block: bit 0x4, slot 2. Its value drives signUpButton's enabled state.
				if ((dirtyFlags & 0xC4L) != 0) {
					ObservableBoolean canLoginObservable = null;
					if (states != null) {
						// read viewModel.states.canLogin
						canLoginObservable = states.canLogin;
					}
					updateRegistration(2, canLoginObservable);

					if (canLoginObservable != null) {
						// read viewModel.states.canLogin.get()
						canLogin = canLoginObservable.get();
					}
				}
				// phoneValid block: bit 0x20, slot 5. Its value enables or disables
				// voiceCodeButton.
				if ((dirtyFlags & 0xE0L) != 0){
					ObservableBoolean numberValidObservable = null;
					if(states!=null){
						numberValidObservable = states.phoneValid;
					}
					updateRegistration(5, numberValidObservable);
					if(numberValidObservable !=null){
						numValid = numberValidObservable.get();
					}
				}
			}
			// code block: bit 0x8, slot 3. code_text is written back into passwordInput.
			if ((dirtyFlags & 0xC8L) != 0) {
				ObservableField<String> code = null;
				if (viewModel != null) {
					// read viewModel.code
					code = viewModel.code;
				}
				updateRegistration(3, code);

				if (code != null) {
					// read viewModel.code.get()
					code_text = code.get();
				}
			}
			// codeButtonText block: bit 0x10, slot 4.
			if ((dirtyFlags & 0xD0L) != 0) {
				ObservableField<String> buttonTextObservable = null;
				if (viewModel != null) {
					// read viewModel.codeButtonText
					buttonTextObservable = viewModel.codeButtonText;
				}
				updateRegistration(4, buttonTextObservable);

				if (buttonTextObservable != null) {
					// read viewModel.codeButtonText.get()
					buttonText = buttonTextObservable.get();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0xC2L) != 0) {
			// Send-code is gated by canSend and sign-up by canLogin. Each uses a
			// default of false when the source is null.
			this.sendCodeButton.setEnabled(canSend);
		}
		if ((dirtyFlags & 0xC0L) != 0) {
			this.sendCodeButton.setOnClickListener(sendCodeClick);
			this.signUpButton.setOnClickListener(loginClick);
			// The presenter's action goes in the middle position of both TextChangeBinder calls,
			// with null in the other two positions.
			TextChangeBinder.bindTextChanges(passwordInput, (GuardedAction) null, codeInputAction, (GuardedAction) null);
			TextChangeBinder.bindTextChanges(accountInput, (GuardedAction) null, phoneInputAction, (GuardedAction) null);
			this.voiceCodeButton.setOnClickListener(sendVoiceCodeClick);
			this.register.setOnClickListener(noPageClick);
		}

		if((dirtyFlags & 0xD0L) != 0){
			// The send-code label comes from buttonText, and a null value is passed straight
			// through.
			TextViewBindingAdapter.setText(sendCodeButton,buttonText);
		}

		if ((dirtyFlags & 0xC4L) != 0) {
			this.signUpButton.setEnabled(canLogin);
		}
		if ((dirtyFlags & 0xC8L) != 0) {
			// Writing code into the input it came from pairs with codeChanged, which copies edits
			// from that input into code. The account input does the same at 0xC1.
			TextViewBindingAdapter.setText(passwordInput, code_text);
		}

		if ((dirtyFlags & 0x80L) != 0) {
			// The watchers carry only the after-change InverseBindingListener. They can be
			// attached once because phoneChanged and codeChanged read the viewModel field when
			// they run, so a presenter swap needs no reattachment.
			TextViewBindingAdapter.setTextWatcher(passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null,(TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null,codeChanged);
			TextViewBindingAdapter.setTextWatcher(accountInput, (TextViewBindingAdapter.BeforeTextChanged)null,(TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null,phoneChanged);
		}
		if ((dirtyFlags & 0xC1L) != 0) {
			TextViewBindingAdapter.setText(accountInput, locatePhone);
		}
		if((dirtyFlags & 0xE0L) != 0){
			this.voiceCodeButton.setEnabled(numValid);
		}

	}

	/**
	 * Forwards sign-up clicks to the presenter held since the last setValue. setValue hands the
	 * listener to a view only when that presenter is non-null.
	 */
	public static class OnLoginClickImpl implements View.OnClickListener {
		private LoginPresenter value;

		public OnLoginClickImpl setValue(LoginPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			value.login(view);
		}
	}

	public static class OnNoPageClickImpl implements View.OnClickListener {
		private LoginPresenter value;

		public OnNoPageClickImpl setValue(LoginPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			value.onNoPageClick(view);
		}
	}

	/**
	 * Installed on voiceCodeButton, whose enabled state follows phoneValid.
	 */
	public static class OnSendVoiceCodeClickImpl implements View.OnClickListener {
		private LoginPresenter value;

		public OnSendVoiceCodeClickImpl setValue(LoginPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			value.sendVoiceCode(view);
		}
	}

	/**
	 * Installed on sendCodeButton, whose enabled state follows canSendCode and whose label follows
	 * codeButtonText.
	 */
	public static class OnSendCodeClickImpl implements View.OnClickListener {
		private LoginPresenter value;

		public OnSendCodeClickImpl setValue(LoginPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			value.sendCode(view);
		}
	}

	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/**
	 * There are no included layouts, so mapBindings receives null here.
	 */
	private static final ViewDataBinding.IncludedLayouts includes=null;
	private static final android.util.SparseIntArray viewIds;
	static {
		// These views are located by id instead of tag: the app bar in slot 7, the toolbar in 8
		// and the scroll view in 9.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.appbar,7);
		viewIds.put(R.id.toolbar,8);
		viewIds.put(R.id.scrollView,9);
	}

	// variables
	private com.lorravo.yuki.model2.LoginPresenter viewModel;
}
