/*
 * Maps each service operation to a fixed string id and to the class its result is expected as.
 * Callers pass a constant along with the call's arguments, as the submit screens do with
 * SubmitComment and SubmitError. The constant carries both values in the final fields id and
 * resultType. toString returns id, so converting a constant to a string yields the id, not the
 * constant name. Constants are grouped under comment headings, and several of them share one
 * result class, so changing such a class affects every operation that names it.
 */
package ir.syrodex.rahtooshe.samta;

import ir.syrodex.rahtooshe.samta.domain.ApplicantList;
import ir.syrodex.rahtooshe.samta.domain.ApplicantList2;
import ir.syrodex.rahtooshe.samta.domain.ApplicantListEDRDID;
import ir.syrodex.rahtooshe.samta.domain.BattleFieldCancelResultList;
import ir.syrodex.rahtooshe.samta.domain.BattleFieldCertifyList;
import ir.syrodex.rahtooshe.samta.domain.BattleFieldDetailList;
import ir.syrodex.rahtooshe.samta.domain.DispatchArchiveList;
import ir.syrodex.rahtooshe.samta.domain.DispatchBranchList;
import ir.syrodex.rahtooshe.samta.domain.DispatchCancelResultList;
import ir.syrodex.rahtooshe.samta.domain.DispatchCertifyDetailList;
import ir.syrodex.rahtooshe.samta.domain.DispatchCertifyList;
import ir.syrodex.rahtooshe.samta.domain.DispatchConfirmReplay;
import ir.syrodex.rahtooshe.samta.domain.DispatchCurrentList;
import ir.syrodex.rahtooshe.samta.domain.DispatchDispatchList;
import ir.syrodex.rahtooshe.samta.domain.DispatchMobaleghBio;
import ir.syrodex.rahtooshe.samta.domain.DispatchMobaleghShare;
import ir.syrodex.rahtooshe.samta.domain.DispatchOptionList2;
import ir.syrodex.rahtooshe.samta.domain.DispatchOrganiseList;
import ir.syrodex.rahtooshe.samta.domain.DispatchReportList;
import ir.syrodex.rahtooshe.samta.domain.DispatchSelectLists;
import ir.syrodex.rahtooshe.samta.domain.InterviewCancelList;
import ir.syrodex.rahtooshe.samta.domain.InterviewChoiceList;
import ir.syrodex.rahtooshe.samta.domain.InterviewConfirmList;
import ir.syrodex.rahtooshe.samta.domain.InterviewDateList;
import ir.syrodex.rahtooshe.samta.domain.InterviewSelectList;
import ir.syrodex.rahtooshe.samta.domain.InterviewSuggestList;
import ir.syrodex.rahtooshe.samta.domain.MessageContextList;
import ir.syrodex.rahtooshe.samta.domain.MessageFillLocationList;
import ir.syrodex.rahtooshe.samta.domain.MessageFillLocationList2;
import ir.syrodex.rahtooshe.samta.domain.MessageFillOrganList;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientAdminList;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientBranchList;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientLists;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientMissionerList;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientOrganList;
import ir.syrodex.rahtooshe.samta.domain.MessageShowMissionerReplay;
import ir.syrodex.rahtooshe.samta.domain.MessageSummeryList;
import ir.syrodex.rahtooshe.samta.domain.MissionerCourseList;
import ir.syrodex.rahtooshe.samta.domain.MissionerInfo;
import ir.syrodex.rahtooshe.samta.domain.MissionerSpecialityList;
import ir.syrodex.rahtooshe.samta.domain.NewsList;
import ir.syrodex.rahtooshe.samta.domain.PhoneList;
import ir.syrodex.rahtooshe.samta.domain.PlaceList;
import ir.syrodex.rahtooshe.samta.domain.SendMessageResultList;
import ir.syrodex.rahtooshe.samta.domain.TransferCancelResultList;
import ir.syrodex.rahtooshe.samta.domain.TransferList;
import ir.syrodex.rahtooshe.samta.domain.TransferResultList;

public enum Service{
	//---------------------------------------------------- Dispatch:
	DispatchCurrent    ("Ezam_CurrentEzam"                 , DispatchCurrentList.class),
	/**
	 * Shares DispatchCancelResultList with DispatchCertifyCancel, so both cancel replies are read
	 * as one class.
	 */
	DispatchCancel     ("Ezam_Cancel"                      , DispatchCancelResultList.class),
	DispatchArchive    ("MobaleghEzamArchive"              , DispatchArchiveList.class),
	DispatchReport     ("MobaleghEzamTasvie"               , DispatchReportList.class),
	DispatchBranch     ("EzamBranch"                       , DispatchBranchList.class),
	DispatchDispatch   ("Ezam_EzamList"                    , DispatchDispatchList.class),
	DispatchOrganise   ("Ezam_OrganList"                   , DispatchOrganiseList.class),	
	/**
	 * DispatchProvince, DispatchCity, DispatchParish and TransferOption all name PlaceList, so one
	 * result class has to fit four ids.
	 */
	DispatchProvince   ("Ezam_Ostan"                       , PlaceList.class),
	DispatchCity       ("Ezam_Shahrestan"                  , PlaceList.class),
	DispatchParish     ("Ezam_Bakhsh"                      , PlaceList.class),
	/**
	 * The id need not match the constant name; here it ends in a 2 that the constant lacks, so
	 * code matching on toString must use the id text.
	 */
	DispatchOption     ("Ezam_ShowCapacity2"               , DispatchOptionList2.class),
	/**
	 * Unlike its neighbours, the result class name is plural, DispatchSelectLists.
	 */
	DispatchSelect     ("Ezam_Select"                      , DispatchSelectLists.class),
	DispatchConfirm    ("Ezam_Confirm"                     , DispatchConfirmReplay.class),
	//---------------------------------------------------- Missioner:
	MissionerCourse    ("MobaleghCourses_List"             , MissionerCourseList.class),
	MissionerSpeciality("MobaleghTAkhasos_List"            , MissionerSpecialityList.class),
	//---------------------------------------------------- Transfer:
	Transfer           ("TransferRequest_List"             , TransferList.class),
	TransferOption     ("TransferRequset_FillBranchCombo"  , PlaceList.class),
	/**
	 * String.class marks an operation whose reply is a bare string rather than one of the list
	 * classes.
	 */
	TransferSubmit     ("TransferRequest_Insert"           , String.class),
	//---------------------------------------------------- Certify:
	BattleFieldCertify ("GovahiJebheList"                  , BattleFieldCertifyList.class),
	DispatchCertify    ("GovahiEzamRequest_List"           , DispatchCertifyList.class),
	/**
	 * Shares ApplicantList with MonasebatList further down.
	 */
	CertifyApplient    ("GovahiJebhe_GetRequester"         , ApplicantList.class),
	PhoneNo            ("GovahiJebhe_GetMobile"            , PhoneList.class),	
	BattleFieldCertifySubmit ("GovahiJebhe_Insert"         , String.class),
	DispatchCertifySubmit    ("GovahiEzamRequest_Insert"   , String.class),
	/**
	 * Transfer cancel and result use separate classes, TransferCancelResultList and
	 * TransferResultList.
	 */
	TransferCancel     ("TransferRequest_Cancel"           , TransferCancelResultList.class),
	TransferResult     ("TransferRequset_Result"           , TransferResultList.class),
	BattleFieldCertifyCancel("GovahiJebheRequest_Cancel"   , BattleFieldCancelResultList.class),
	BattleFieldCertifyDetail("GovahiJebheRequest_Details"  , BattleFieldDetailList.class),	 
	DispatchCertifyCancel    ("GovahiEzamRequest_Cancel"   , DispatchCancelResultList.class),
	/**
	 * Each certify detail query has its own result class, unlike the shared cancel classes above.
	 */
	DispatchCertifyDetail    ("GovahiEzamRequest_Details"  , DispatchCertifyDetailList.class),
	//---------------------------------------------------- Interview:
	InterviewDate      ("AzmoonShiftReserve"               , InterviewDateList.class),
	/**
	 * The constant and the class share one identifier; in a class literal the name resolves to the
	 * imported type, not the constant. MessageContextList and NewsList below do the same.
	 */
	InterviewSuggestList("AzmoonShiftReserveList"          , InterviewSuggestList.class),
	InterviewChoice    ("AzmoonShiftReserve_LoadView"      , InterviewChoiceList.class),
	InterviewConfirm   ("AzmoonShiftReserve_Confirm"       , InterviewConfirmList.class),
	/**
	 * Swap and confirm both expect InterviewConfirmList.
	 */
	InterviewSwap      ("AzmoonShiftReserve_Swap"          , InterviewConfirmList.class),
	InterviewSelect    ("AzmoonShiftSelectedGroups"        , InterviewSelectList.class),
	InterviewCancel    ("AzmoonShiftSelectedGroup_Cancel"  , InterviewCancelList.class),
	//--------------------------------------------------------- Message:
	MessageReceiveList          ("Message_ReciveList"                     , MessageSummeryList.class),
	/**
	 * Received and sent lists both expect MessageSummeryList.
	 */
	MessageSentList             ("Message_SentList"                       , MessageSummeryList.class),
	MessageContextList          ("Message_Show"                           , MessageContextList.class),
	/**
	 * This recipient query expects the plural MessageRecipientLists class, not one of the singular
	 * recipient classes below.
	 */
	MessageRecipientList        ("Message_MobaleghReciveList"             , MessageRecipientLists.class),	
	MessageRecipientFillBranchList ("Branch_List"                         , MessageRecipientBranchList.class),
	MessageFindRecipientAdminList  ("Message_SematAndFamilByBranchID"     , MessageRecipientAdminList.class),
	MessageFindRecipientMissionerList("Message_GetMobaleghList"           , MessageRecipientMissionerList.class),
	MessageFindRecipientOrganList  ("Message_OrganList"                   , MessageRecipientOrganList.class),
	MessageFillOrganList           ("FillOrgan"                           , MessageFillOrganList.class),	
    /**
     * Province, city and parish fills expect MessageFillLocationList, while the next two fills
     * expect MessageFillLocationList2.
     */
    MessageFillProvinceList        ("FillOstan"                           , MessageFillLocationList.class),
    MessageRecipientFillCityList   ("FillShahrestn"                       , MessageFillLocationList.class),
    MessageRecipientFillParishList ("Fillbakhsh"                          , MessageFillLocationList.class),
    MessageRecipientFillPolisList  ("FillShahr"                           , MessageFillLocationList2.class),
    MessageRecipientFillSectionList("Fillmantaghetablighi"                , MessageFillLocationList2.class),    
    /**
     * All three send operations, and the admin and organ replies further down, expect
     * SendMessageResultList.
     */
    MessageSendAdmin               ("Message_CreateMessage_Admin"         , SendMessageResultList.class),
    MessageSendOrgan               ("Message_CreateMessage_Oragan"        , SendMessageResultList.class),
    MessageSendMissioner           ("Message_CreateMessage_Mobalegh"      , SendMessageResultList.class),
    MessageMissionerReplayList     ("Reply_ShowReply"                     , MessageShowMissionerReplay.class),
    SuspendUser                    ("SuspendUser"                         , String.class),
    /**
     * SendError and SubmitError are distinct ids; SubmitErrorActivity passes SubmitError.
     */
    SendError                      ("InsertError_Mob"                     , String.class),
    MessageReplayAdmin             ("Reply_MessageAdmin"                  , SendMessageResultList.class),
    MessageReplayOrgan             ("Reply_ORgan"                         , SendMessageResultList.class),
    UserInfo                       ("GetMobInfo"                          , MissionerInfo.class),
    ChangePassword                 ("ChangePass"                          , String.class),
    /**
     * SubmitCommentActivity passes this constant with a subject and a text, then treats the reply
     * as success when it equals "true", ignoring case.
     */
    SubmitComment                  ("SendCommentFromUser"                 , String.class),
    SubmitError                    ("SendErrorFromUser"                   , String.class),
    //----------------------------------------------------------- Dispatch (Mostanad)
    ListMosta                      ("GetMobaleghBio"                      , DispatchMobaleghBio.class),
    MobaleghSh                     ("GetMobaleghShare"                    , DispatchMobaleghShare.class),
    NewsList                       ("Mobalegh_NewsList"                   , NewsList.class),
    BioDelete                      ("MobaleghBiography_Delete"            , String.class),
    ShareDelete                    ("Mobaleghshare_Delete"                , String.class),
    BioAdd                         ("MobaleghBiography_Insert"            , String.class),
    MostanadAdd                    ("Mobaleghshare_Insert"                , String.class),
    /**
     * Shares ApplicantList with CertifyApplient.
     */
    MonasebatList                  ("MonasebatList"                       , ApplicantList.class),
    EzamConfirmList                ("EzamConfirmList"                     , ApplicantListEDRDID.class),
	/**
	 * Ostan and Shahrestan both expect ApplicantList2.
	 */
	Ostan                          ("Get_Ostan"                           , ApplicantList2.class),
	Shahrestan                     ("Get_Shahrestan"                      , ApplicantList2.class),
	DownloadBio                    ("MobaleghBiography_Download"          , String.class),
    DownloadShare                  ("Mobaleghshare_Download"          , String.class),
    /**
     * The lone semicolon ends the constant list; a new constant goes above it, followed by a comma
     * like the others.
     */
    ;
	
	
	
	/**
	 * Renaming a constant leaves id and toString unchanged.
	 */
	public final String id;
	/**
	 * A raw Class, so it can hold String and the unrelated list classes without a common bound.
	 */
	public final Class  resultType;
	/**
	 * Runs once per constant when the enum class is initialized.
	 */
	Service(String id, Class type){
		this.id   = id;
		resultType = type;
	}
	
	@Override
	public String toString() {
		return id;
	}
}
