/*
 * Binds the Table1 array of a JSON response to admin recipient rows, which Gson fills from the
 * keys in each SerializedName. Each row implements Serializable, so a single admin can pass
 * through Java serialization, though the wrapper list class cannot. toString supplies the display
 * label.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessageRecipientAdminList {
  @SerializedName("Table1")
  private List<Admin> list;

  public List<Admin> getList() {
    return list;
  }

  public static class Admin implements Serializable {
    @SerializedName("ID")
    private long id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Famil")
    private String family;

    @SerializedName("Master_ID")
    private long masterId;

    @SerializedName("UserType")
    private int userType;

    @SerializedName("Type")
    private int type;

    @SerializedName("F_OwnerBranchID")
    private long ownerBranchId;

    @SerializedName("InsertUserID")
    private long insertUserId;

    @SerializedName("AdminSendType")
    private int adminSendType;

    @SerializedName("branchID")
    private long branchId;

    @SerializedName("SematID")
    private long positionId;

    public long getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getFamily() {
      return family;
    }

    public long getMasterId() {
      return masterId;
    }

    public long getOwnerBranchId() {
      return ownerBranchId;
    }

    public int getUserType() {
      return userType;
    }

    public long getInsertUserId() {
      return insertUserId;
    }

    public int getAdminSendType() {
      return adminSendType;
    }

    public int getType() {
      return type;
    }

    public long getBranchId() {
      return branchId;
    }

    public long getPositionId() {
      return positionId;
    }

    @Override
    public String toString() {
      // Adds the family name after a space only when it is present. Name A with family B gives A
      // B, and with no family gives just A; a null name prints as null.
      return name + (family == null ? "" : " " + family);
    }
  }
}
