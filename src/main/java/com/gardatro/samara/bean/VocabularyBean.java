package com.gardatro.samara.bean;

import java.util.List;

/**
 * The search vocabulary: one word per "ds" row, under the JSON key "Vocabulary".
 */
public class VocabularyBean {

    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    public static class DsBean {

        private String Vocabulary;

        public String getVocabulary() {
            return Vocabulary;
        }

        public void setVocabulary(String Vocabulary) {
            this.Vocabulary = Vocabulary;
        }
    }
}
