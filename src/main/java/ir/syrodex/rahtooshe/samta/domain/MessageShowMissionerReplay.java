/*
 * Reads only the Table2 array of a JSON response into sender rows; Gson skips Table1 and any other
 * key that no field names.
 */
package ir.syrodex.rahtooshe.samta.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageShowMissionerReplay {
  @SerializedName("Table2")
  private List<MissionerSender> senderList;

  public List<MissionerSender> getSenderList() {
    return senderList;
  }

  public static class MissionerSender {
    @SerializedName("F_MobaleghID")
    private long missionerId;

    @SerializedName("MeliCode")
    private String nationalCode;

    /**
     * The file number arrives as a long, while the national code and mobile number stay as
     * strings.
     */
    @SerializedName("ParvandehNo")
    private long fileNo;

    @SerializedName("Mobile")
    private String mobileNo;

    public long getMissionerId() {
      return missionerId;
    }

    public String getNationalCode() {
      return nationalCode;
    }

    public long getFileNo() {
      return fileNo;
    }

    public String getMobileNo() {
      return mobileNo;
    }
  }
}
