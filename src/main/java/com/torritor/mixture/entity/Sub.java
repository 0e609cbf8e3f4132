/*
 * A node in a category tree: each Sub carries its own id, parent id, level depth, name and number,
 * plus a list of child Sub nodes, so a whole hierarchy nests recursively. Getters return the
 * fields as stored, null included.
 */
package com.torritor.mixture.entity;

import java.util.List;

public class Sub {
	private String parent_id;//上级类别id
	private String class_level;//级别深度
	private String class_name;//分类名称
	private String class_no;//分类编号
	private String id;//	分类id
	/**
	 * Child categories of this node. The field stays null until setSub is called, so a recursive
	 * walk must check for null before iterating.
	 */
	private List<Sub> sub;
	public String getClass_level() {
		return class_level;
	}
	public String getClass_name() {
		return class_name;
	}
	public String getClass_no() {
		return class_no;
	}

	public String getId() {
		return id;
	}
	public String getParent_id() {
		return parent_id;
	}
	public List<Sub> getSub() {
		return sub;
	}
	public void setClass_level(String class_level) {
		this.class_level = class_level;
	}
	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}
	public void setClass_no(String class_no) {
		this.class_no = class_no;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}
	public void setSub(List<Sub> sub) {
		this.sub = sub;
	}



}
