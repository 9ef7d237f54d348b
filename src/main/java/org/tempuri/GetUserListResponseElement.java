/*
 * Wraps GetUserListResult in one ArrayOfUser slot, read back by cast without a default.
 */
package org.tempuri;

public class GetUserListResponseElement extends AnyType {
    public GetUserListResponseElement() {
        addElement("http://tempuri.org/#GetUserListResult", ArrayOfUser.class);
    }

    public ArrayOfUser getGetUserListResult() {
        return (ArrayOfUser)basicGet("http://tempuri.org/#GetUserListResult", 0);
    }

    public void setGetUserListResult(ArrayOfUser getUserListResult) {
        // Writes the same key the getter reads, at index 0.
        basicSet("http://tempuri.org/#GetUserListResult", 0, getUserListResult);
    }
}
