package com.telvonor.b.bean;

import java.util.List;

public class FilePreBean {
    private String dir;
    private List<String> fileNames;

    public String getDir() {
        return dir;
    }

    public List<String> getFileNames() {
        return fileNames;
    }
}
