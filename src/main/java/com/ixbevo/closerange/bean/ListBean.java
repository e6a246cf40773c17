package com.ixbevo.closerange.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: {"records":[...],"pages":n}. records is an empty list, not null, when the
 * JSON has none or the bean is built locally.
 */
public class ListBean<T> {
    private List<T> records = new ArrayList<>();
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
