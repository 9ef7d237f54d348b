/*
 * Stand-in for the report server's proprietary SOAP client bean SelectFilesResponse, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class SelectFilesResponse implements java.io.Serializable {
    private ArrayOfFile itemList;

    public ArrayOfFile getItemList() {
        return itemList;
    }

    public void setItemList(ArrayOfFile itemList) {
        this.itemList = itemList;
    }
}
