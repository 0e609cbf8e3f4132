/*
 * Empty subclass that gives itself as BaseEntity's type argument.
 */
package com.torritor.mixture.entity;

public class NoData extends BaseEntity<NoData> {
}
