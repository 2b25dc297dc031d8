/*
 * Holds one row of the ContentInformation table as plain mutable fields. ContentInformation_Table
 * copies each field to and from the SQL column of the same name through these getters and setters.
 * BaseModel supplies the save, update and delete calls that route through that adapter.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ContentInformation extends BaseModel {
    /**
     * Primary key of the table. The adapter inserts whatever value is set here rather than letting
     * the database generate one, so it should be set before saving.
     */
    private int id;

    private String nameKetab;

    private String type;

    private String onvan;

    private String tasvirData;

    private String nasher;

    private String nobat;

    private String gheymat;

    private String shabek;

    private String tadvin;

    private int pageCount;

    /**
     * Stored as an INTEGER column; when the column is null or missing, the adapter loads it as 0.
     */
    private int indexed;

    /**
     * Persisted as 1 or 0 in an INTEGER column; a null or absent column loads as false.
     */
    private boolean markAsRead;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    public String getNameKetab() {
        return nameKetab;
    }

    public void setNameKetab(String _nameKetab) {
        nameKetab = _nameKetab;
    }

    public String getType() {
        return type;
    }

    public void setType(String _type) {
        type = _type;
    }

    public String getOnvan() {
        return onvan;
    }

    public void setOnvan(String _onvan) {
        onvan = _onvan;
    }

    public String getTasvirData() {
        return tasvirData;
    }

    public void setTasvirData(String _tasvirData) {
        tasvirData = _tasvirData;
    }

    public String getNasher() {
        return nasher;
    }

    public void setNasher(String _nasher) {
        nasher = _nasher;
    }

    public String getNobat() {
        return nobat;
    }

    public void setNobat(String _nobat) {
        nobat = _nobat;
    }

    public String getGheymat() {
        return gheymat;
    }

    public void setGheymat(String _gheymat) {
        gheymat = _gheymat;
    }

    public String getTadvin() {
        return tadvin;
    }

    public void setTadvin(String _tadvin) {
        tadvin = _tadvin;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int _pageCount) {
        pageCount = _pageCount;
    }

    public String getShabek() {
        return shabek;
    }

    public void setShabek(String _shabek) {
        shabek = _shabek;
    }

    public int getIndexed() {
        return indexed;
    }

    public void setIndexed(int _indexed) {
        indexed = _indexed;
    }

    public boolean isMarkAsRead() {
        return markAsRead;
    }

    public void setMarkAsRead(boolean _markAsRead) {
        markAsRead = _markAsRead;
    }
}
