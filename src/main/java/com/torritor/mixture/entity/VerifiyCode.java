/*
 * Carries the values of a verification-code exchange: a register token, a sys code, a command, a
 * numeric code, a session, a verify key and a store type. It extends BaseEntity with itself as the
 * type argument. Each String getter maps null to "", so these fields never read as null. The
 * numeric code is an int that reads as 0 when never set.
 */
package com.torritor.mixture.entity;

public class VerifiyCode extends BaseEntity<VerifiyCode> {
	private String register_tocken;
	private String sys_code;
	private String command;
	private int code;
	private String session;
	private String verify_key;
	private String store_type;
	/**
	 * With a primitive int, an unset code and an explicit code of 0 look the same to callers.
	 */
	public int getCode() {
		return code;
	}
	public String getCommand() {
		return command == null ? "" : command;
	}
	public String getRegister_tocken() {
		return register_tocken == null ? "" : register_tocken;
	}
	/**
	 * This session value belongs to this object alone and is separate from the one cached and
	 * persisted by UserData.
	 */
	public String getSession() {
		return session == null ? "" : session;
	}
	public String getStore_type() {
		return store_type == null ? "" : store_type;
	}
	public String getSys_code() {
		return sys_code == null ? "" : sys_code;
	}
	public String getVerify_key() {
		return verify_key == null ? "" : verify_key;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setCommand(String command) {
		this.command = command;
	}
	public void setRegister_tocken(String register_tocken) {
		this.register_tocken = register_tocken;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public void setStore_type(String store_type) {
		this.store_type = store_type;
	}
	public void setSys_code(String sys_code) {
		this.sys_code = sys_code;
	}
	public void setVerify_key(String verify_key) {
		this.verify_key = verify_key;
	}


}
