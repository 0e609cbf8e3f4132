/*
 * A snapshot of download progress: total file size, amount loaded so far, a size string and an
 * integer percentage. The fields are independent and nothing here derives one from another, so
 * whoever calls the setters must keep them consistent. For example, 500 loaded of 2000 corresponds
 * to a progress of 25.
 */
package com.torritor.mixture.entity;

public class VersionUpdate {

	private long file_size;//文件大小
	private long load_size;//已下载文件大小
	/**
	 * Text form of a size, separate from the numeric file_size; the two are not synchronised here.
	 */
	private String size;//文件大小
	private int progress;//下载百分比
	public long getFile_size() {
		return file_size;
	}
	public long getLoad_size() {
		return load_size;
	}
	public int getProgress() {
		return progress;
	}
	public String getSize() {
		return size;
	}
	public void setFile_size(long file_size) {
		this.file_size = file_size;
	}
	public void setLoad_size(long load_size) {
		this.load_size = load_size;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public void setSize(String size) {
		this.size = size;
	}

}
