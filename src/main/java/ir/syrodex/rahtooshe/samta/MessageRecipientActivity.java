/*
 * Lets the user pick message recipients from one of three search forms and hands the checked ones
 * back to the activity that started it. The int extra under TYPE_KET picks the form: 1 builds a
 * cascade of organ and location spinners, 2 shows a missioner search by national id, phone and
 * file number, and any other value builds a branch-and-admin form. The search button calls the
 * matching service through getSamtaApp() and renders each returned item as a CheckBox whose tag
 * holds the item itself. The return button collects the tags of checked boxes into the result
 * Intent. In the organ form, the spinner listeners and the shared OrganListParam together hold the
 * currently chosen path of ids, which the search sends to the server.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.MessageFillLocationList;
import ir.syrodex.rahtooshe.samta.domain.MessageFillLocationList2;
import ir.syrodex.rahtooshe.samta.domain.MessageFillOrganList;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientAdminList;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientBranchList;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientMissionerList;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientOrganList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Started with an int extra under TYPE_KET; ends with RESULT_OK and a list of recipient bundles
 * from the return button, or RESULT_CANCELED from the back button.
 */
public class MessageRecipientActivity extends SamtaActivity {
    /**
     * Result Intent key for the ArrayList of Bundles built by the return button; each bundle
     * carries one selected item under RECIPIENT_RESULT_ITEM_KEY.
     */
    public static final String RECIPIENT_RESULT_KEY = "recipient_result";
    /**
     * Key of the int extra that selects the search form; it is read once in onCreate.
     */
    public static final String TYPE_KET = "type";
    public static final String RECIPIENT_RESULT_ITEM_KEY = "recipient_result_item";
    /**
     * Form selector: 1 is organ, 2 is missioner, any other value is admin. It is set once in
     * onCreate and read again on every search click, so the click branch always matches the layout
     * that was inflated.
     */
    private int recipientsType = 0;
    /**
     * Holds the ids chosen in the organ cascade plus the last chosen title. Only the organ form's
     * listeners write to it, and only the organ search reads it.
     */
    private OrganListParam organListParam = new OrganListParam();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which falls to the admin form in this switch and in the search
        // switch below.
        recipientsType = getIntent().getIntExtra(TYPE_KET, 0);
        // Must run before any findViewById here; each form layout is inflated into the container
        // found next.
        setContentView(R.layout.message_recipient);
        FrameLayout frameLayout = findViewById(R.id.messageRecipientContainer);
        switch (recipientsType) {
            case 1://سازمان
                initOrganView(frameLayout);
                break;
            case 2://ماموریت ها
                // The missioner form needs no setup; its three text fields are read only when
                // search is clicked.
                getLayoutInflater().inflate(R.layout.message_recipient_missioner, frameLayout);
                break;
            default://مدیران
                initAdminView(frameLayout);
                break;
        }
        // Shared result area: every search branch fills it through showFondRecipient, and the
        // return button reads its children back. The anonymous listeners below capture it.
        LinearLayout recipientLayout = findViewById(R.id.messageRecipientList);
        findViewById(R.id.messageRecipientSearchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The not-found text is shown first and hidden only when a result list is
                    // rendered, so an error callback or a null result leaves it showing. Results
                    // arrive through the listeners passed to the service wrappers.
                    findViewById(R.id.messageRecipientNotFoundText).setVisibility(View.VISIBLE);
                    switch (recipientsType) {
                        case 1:
                            // The six cascade ids go out as strings in the order organ, province,
                            // city, parish, police, section, with -1 for each level not chosen, as
                            // built by getAsParams.
                            getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageRecipientOrganList>() {
                                @Override
                                public void onComplete(MessageRecipientOrganList result) {
                                    // With a null result or a null list the earlier checkboxes
                                    // stay in place, since showFondRecipient is not called.
                                    if (result != null && result.getList() != null) {
                                        for (MessageRecipientOrganList.Organ organ : result.getList()) {
                                            // Each returned organ gets its title set to the title
                                            // of the most recent real selection in the cascade;
                                            // for example, after picking an organ and then a
                                            // province, the province's text.
                                            organ.setTitle(organListParam.getDipperTitle());
                                        }
                                        showFondRecipient(recipientLayout, result.getList());
                                        findViewById(R.id.messageRecipientNotFoundText).setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                                }
                            }, Service.MessageFindRecipientOrganList, organListParam.getAsParams());
                            break;
                        case 2:
                            // The values reach the service in the order national id, phone, file
                            // number, which differs from the order in which the fields are looked
                            // up here.
                            EditText fileNoEdit = findViewById(R.id.messageRecipientFileNoText);
                            EditText phoneEdit = findViewById(R.id.messageRecipientPhoneText);
                            EditText idEdit = findViewById(R.id.messageRecipientNationalIdText);
                            getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<MessageRecipientMissionerList>() {
                                @Override
                                public void onComplete(MessageRecipientMissionerList result) {
                                    if (result != null && result.getList() != null) {
                                        showFondRecipient(recipientLayout, result.getList());
                                        findViewById(R.id.messageRecipientNotFoundText).setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                                }
                            }, Service.MessageFindRecipientMissionerList, idEdit.getText().toString(), phoneEdit.getText().toString(), fileNoEdit.getText().toString());
                            break;
                        default:
                            // The checked radio button chooses between a server search by branch
                            // and name and taking the admin already loaded into the position
                            // spinner.
                            RadioGroup searchTypeRadioGroup = findViewById(R.id.messageRecipientAdminSearchTypeContainer);
                            if (searchTypeRadioGroup.getCheckedRadioButtonId() == R.id.messageRecipientAdminSearchByName) {
                                EditText positionEdit = findViewById(R.id.messageRecipientPositionText);
                                // In by-name mode this field is the visible input (the radio
                                // listener in initAdminView hides the position spinner), and its
                                // text is sent as the name.
                                String recipientName = positionEdit.getText().toString();
                                Spinner branchSpinner = findViewById(R.id.messageRecipientBranchSpinner);
                                // Because the branch adapter overrides getItemId, this is the
                                // branch's own id rather than the spinner position.
                                long branchId = branchSpinner.getAdapter().getItemId(branchSpinner.getSelectedItemPosition());
                                getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageRecipientAdminList>() {
                                    @Override
                                    public void onComplete(MessageRecipientAdminList result) {
                                        if (result != null && result.getList() != null) {
                                            showFondRecipient(recipientLayout, result.getList());
                                            findViewById(R.id.messageRecipientNotFoundText).setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onError(String message) {
                                        Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                                    }
                                }, Service.MessageFindRecipientAdminList, String.valueOf(branchId), recipientName);
                            } else {
                                // No server call here: the position spinner was already filled
                                // when a branch was selected, so the chosen admin is shown as a
                                // one-item list.
                                Spinner spinner = findViewById(R.id.messageRecipientPositionSpinner);
                                MessageRecipientAdminList.Admin admin = (MessageRecipientAdminList.Admin) spinner.getSelectedItem();
                                // Null when the position spinner has no adapter or no items yet;
                                // then nothing is rendered and the not-found text stays visible.
                                if (admin != null) {
                                    List<MessageRecipientAdminList.Admin> list = new ArrayList<>();
                                    list.add(admin);
                                    showFondRecipient(recipientLayout, list);
                                    findViewById(R.id.messageRecipientNotFoundText).setVisibility(View.GONE);
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the fields or starting a service call
                    // ends here and is shown only as a short toast.
                    Toast.makeText(MessageRecipientActivity.this, "er:144", Toast.LENGTH_SHORT).show();

                }
            }
        });
        findViewById(R.id.messageRecipientReturnButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the result area's children and keeps only checked CheckBoxes; any other
                // view type is skipped.
                ArrayList<Bundle> recipients = new ArrayList<>();
                for (int i = 0; i < recipientLayout.getChildCount(); i++) {
                    View child = recipientLayout.getChildAt(i);
                    if (child instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) child;
                        if (checkBox.isChecked()) {
                            Object tag = child.getTag();
                            Bundle bundle = new Bundle();
                            // The tag is the item set by showFondRecipient; the cast requires the
                            // item's class to implement Serializable, otherwise it throws
                            // ClassCastException.
                            bundle.putSerializable(RECIPIENT_RESULT_ITEM_KEY, (Serializable) tag);
                            recipients.add(bundle);
                        }
                    }
                }
                Intent intent = new Intent();
                // Bundle is Parcelable, so the list goes in as a parcelable ArrayList. With
                // nothing checked an empty list is still returned with RESULT_OK.
                intent.putParcelableArrayListExtra(RECIPIENT_RESULT_KEY, recipients);
                // setResult has to come before finish for the caller to receive this Intent.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Builds the admin form. The radio group toggles between a name field and a position spinner,
     * choosing a branch fills the position spinner with that branch's admins, and the branch list
     * itself is requested last so that the branch listener is already attached when it arrives.
     */
    private void initAdminView(FrameLayout frameLayout) {
        getLayoutInflater().inflate(R.layout.message_recipiant_admin, frameLayout);
        final Spinner branchSpinner = findViewById(R.id.messageRecipientBranchSpinner);
        final Spinner positionSpinner = findViewById(R.id.messageRecipientPositionSpinner);
        final EditText positionEdit = findViewById(R.id.messageRecipientPositionText);
        RadioGroup searchTypeRadioGroup = findViewById(R.id.messageRecipientAdminSearchTypeContainer);
        // Only visibility changes here; the search click reads the checked id itself to decide
        // which control supplies the recipient.
        searchTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.messageRecipientAdminSearchByPosition) {
                    positionSpinner.setVisibility(View.VISIBLE);
                    positionEdit.setVisibility(View.GONE);
                } else {
                    positionSpinner.setVisibility(View.GONE);
                    positionEdit.setVisibility(View.VISIBLE);
                }
            }
        });
        // ArrayAdapter needs a Context, and inside the anonymous listeners below this would refer
        // to the listener rather than the activity.
        final Activity activity = this;
        branchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The branch adapter's getItemId returns branch ids, so id is the branch id and a
                // negative value skips the call. The branch list has no -1 prompt entry, so as
                // soon as the spinner selects its first branch the admins for it are requested.
                if (id >= 0)
                    try {
                        // Uses the same admin service as the by-name search, passing an empty name
                        // string with the branch id.
                        getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageRecipientAdminList>() {
                            @Override
                            public void onComplete(MessageRecipientAdminList result) {
                                // The returned admin list backs the position spinner directly;
                                // each entry is shown through the Admin's toString.
                                ArrayAdapter<MessageRecipientAdminList.Admin> adapter = new ArrayAdapter<MessageRecipientAdminList.Admin>(activity, android.R.layout.simple_list_item_1, result.getList()) {
                                    @Override
                                    public long getItemId(int position) {
                                        // Maps each position to the admin's own id instead of its
                                        // index.
                                        return getItem(position).getId();
                                    }
                                };
                                positionSpinner.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.MessageFindRecipientAdminList, String.valueOf(id), "");
                    } catch (Exception e) {
                        Toast.makeText(MessageRecipientActivity.this, "er:145", Toast.LENGTH_SHORT).show();

                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        try {
            // Branch list is requested for the app's current missioner id; when it arrives it
            // fills branchSpinner and thereby drives the selection listener above.
            getSamtaApp().callServiceWrapper_S(new OnCompleteListener<MessageRecipientBranchList>() {
                @Override
                public void onComplete(MessageRecipientBranchList result) {
                    ArrayAdapter<MessageRecipientBranchList.Branch> adapter = new ArrayAdapter<MessageRecipientBranchList.Branch>(activity, android.R.layout.simple_list_item_1, result.getList()) {
                        @Override
                        public long getItemId(int position) {
                            // The branch id becomes the spinner's item id, which the listener
                            // above and the by-name search both read back.
                            return getItem(position).getId();
                        }
                    };
                    branchSpinner.setAdapter(adapter);
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                }
            }, Service.MessageRecipientFillBranchList, getSamtaApp().getMissionerId_S());
        } catch (Exception e) {
            Toast.makeText(this, "er:146", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result cancelled before super finishes the activity, so the caller receives no
        // recipient list.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Builds the cascade organ, province, city, parish, polis, section. A real pick at a level
     * stores its id in organListParam, records its title, empties the spinners below, and requests
     * the next level's list with organId plus its own id. Listeners are attached from the bottom
     * level up, and only the organ list is fetched here; each lower list is fetched once its
     * parent gets a real selection.
     */
    private void initOrganView(FrameLayout frameLayout) {
        getLayoutInflater().inflate(R.layout.message_recipient_organ, frameLayout);
        final Spinner organSpinner = findViewById(R.id.messageRecipientOrganSpinner);
        final Spinner provinceSpinner = findViewById(R.id.messageRecipientProvinceSpinner);
        final Spinner citySpinner = findViewById(R.id.messageRecipientCitySpinner);
        final Spinner parishSpinner = findViewById(R.id.messageRecipientParishSpinner);
        final Spinner polisSpinner = findViewById(R.id.messageRecipientPolisSpinner);
        final Spinner sectionSpinner = findViewById(R.id.messageRecipientSectionSpinner);
        // Last level: nothing below it to clear or load, so it only records its id and title.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each list starts with a -1 prompt entry, which fails this check, so the
                // spinner's automatic first selection records neither an id nor a title.
                if (id >= 0) {
                    organListParam.setSectionId(id);
                    String title = parent.getAdapter().getItem(position).toString();
                    organListParam.setDipperTitle(title);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // setSectionId touches only its own field, as the section is the deepest level.
                organListParam.setSectionId(-1);
            }
        });
        // Used as the ArrayAdapter context inside the anonymous listeners below.
        final Activity activity = this;
        polisSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Removing the adapter empties the spinner, so it no longer shows entries loaded for
            // an earlier parent choice.
            void clearChild() {
                sectionSpinner.setAdapter(null);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (id >= 0) {
                    // setPoliceId resets sectionId to -1 before storing the new police id.
                    organListParam.setPoliceId(id);
                    String title = parent.getAdapter().getItem(position).toString();
                    // The title follows the latest real selection at any level, so re-picking a
                    // higher level later replaces a deeper level's title.
                    organListParam.setDipperTitle(title);
                    clearChild();
                    try {
                        // Sections are requested with the organ id and the police id, both as
                        // strings.
                        getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageFillLocationList2>() {
                            @Override
                            public void onComplete(MessageFillLocationList2 result) {
                                // Inserts the -1 prompt entry at index 0 of the returned list,
                                // which therefore has to be mutable; together with getItemId
                                // below, the spinner's automatic first selection then reports id
                                // -1.
                                result.getList().add(0, new MessageFillLocationList2.Location(-1, "یک منطقه را انتخاب کنید"));
                                ArrayAdapter<MessageFillLocationList2.Location> adapter = new ArrayAdapter<MessageFillLocationList2.Location>(activity, android.R.layout.simple_list_item_1, result.getList()) {
                                    @Override
                                    public long getItemId(int position) {
                                        return getItem(position).getId();
                                    }
                                };
                                sectionSpinner.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.MessageRecipientFillSectionList, String.valueOf(organListParam.organId), String.valueOf(organListParam.policeId));
                    } catch (Exception e) {
                        Toast.makeText(MessageRecipientActivity.this, "er:147", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the police id also resets sectionId through the setter chain.
                organListParam.setPoliceId(-1);
                clearChild();
            }
        });

        // Same pattern one level up: a real parish pick loads the polis list and empties both the
        // polis and section spinners.
        parishSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            void clearChild() {
                polisSpinner.setAdapter(null);
                sectionSpinner.setAdapter(null);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (id >= 0) {
                    // setParishId resets the police and section ids to -1 before storing.
                    organListParam.setParishId(id);
                    String title = parent.getAdapter().getItem(position).toString();
                    organListParam.setDipperTitle(title);
                    clearChild();
                    try {
                        // The polis list is requested with the organ id and the parish id and uses
                        // the same MessageFillLocationList2 type as the section list.
                        getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageFillLocationList2>() {
                            @Override
                            public void onComplete(MessageFillLocationList2 result) {
                                // Prompt entry with id -1 at the top, so the automatic first
                                // selection of the polis spinner loads nothing.
                                result.getList().add(0, new MessageFillLocationList2.Location(-1, "یک شهر را انتخاب کنید"));
                                ArrayAdapter<MessageFillLocationList2.Location> adapter = new ArrayAdapter<MessageFillLocationList2.Location>(activity, android.R.layout.simple_list_item_1, result.getList()) {
                                    @Override
                                    public long getItemId(int position) {
                                        return getItem(position).getId();
                                    }
                                };
                                polisSpinner.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.MessageRecipientFillPolisList, String.valueOf(organListParam.organId), String.valueOf(organListParam.parishId));
                    } catch (Exception e) {
                        Toast.makeText(MessageRecipientActivity.this, "er:148", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                organListParam.setParishId(-1);
                clearChild();
            }
        });
        // City level: a real pick loads parishes and empties the three spinners below it.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            void clearChild() {
                parishSpinner.setAdapter(null);
                polisSpinner.setAdapter(null);
                sectionSpinner.setAdapter(null);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (id >= 0) {
                    // setCityId resets the parish, police and section ids to -1.
                    organListParam.setCityId(id);
                    String title = parent.getAdapter().getItem(position).toString();
                    organListParam.setDipperTitle(title);
                    clearChild();
                    try {
                        // Parishes are requested with the organ id and the city id.
                        getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageFillLocationList>() {
                            @Override
                            public void onComplete(MessageFillLocationList result) {
                                result.getList().add(0, new MessageFillLocationList.Location(-1, "یک بخش را انتخاب کنید"));
                                ArrayAdapter<MessageFillLocationList.Location> adapter = new ArrayAdapter<MessageFillLocationList.Location>(activity, android.R.layout.simple_list_item_1, result.getList()) {
                                    @Override
                                    public long getItemId(int position) {
                                        return getItem(position).getId();
                                    }
                                };
                                parishSpinner.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.MessageRecipientFillParishList, String.valueOf(organListParam.organId), String.valueOf(organListParam.cityId));
                    } catch (Exception e) {
                        Toast.makeText(MessageRecipientActivity.this, "er:149", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                organListParam.setCityId(-1);
                clearChild();
            }
        });

        // Province level: a real pick loads cities and empties the four spinners below it.
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            void clearChild() {
                citySpinner.setAdapter(null);
                parishSpinner.setAdapter(null);
                polisSpinner.setAdapter(null);
                sectionSpinner.setAdapter(null);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (id >= 0) {
                    // Resets city and every deeper id to -1 through the setter chain while keeping
                    // organId.
                    organListParam.setProvinceId(id);
                    String title = parent.getAdapter().getItem(position).toString();
                    organListParam.setDipperTitle(title);
                    clearChild();
                    // Cities are requested with the organ id and the province id.
                    getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageFillLocationList>() {
                        @Override
                        public void onComplete(MessageFillLocationList result) {
                            result.getList().add(0, new MessageFillLocationList.Location(-1, "یک شهرستان را انتخاب کنید"));
                            ArrayAdapter<MessageFillLocationList.Location> adapter = new ArrayAdapter<MessageFillLocationList.Location>(activity, android.R.layout.simple_list_item_1, result.getList()) {
                                @Override
                                public long getItemId(int position) {
                                    return getItem(position).getId();
                                }
                            };
                            citySpinner.setAdapter(adapter);
                        }

                        @Override
                        public void onError(String message) {
                            Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                        }
                    }, Service.MessageRecipientFillCityList, String.valueOf(organListParam.organId), String.valueOf(organListParam.provinceId));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                organListParam.setProvinceId(-1);
                clearChild();
            }
        });
        // Top level: an organ pick loads provinces and empties all five spinners below it.
        organSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            void clearChild() {
                provinceSpinner.setAdapter(null);
                citySpinner.setAdapter(null);
                parishSpinner.setAdapter(null);
                polisSpinner.setAdapter(null);
                sectionSpinner.setAdapter(null);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (id >= 0) {
                    // Example: with organ 5, province 12 and city 40 set, choosing organ 7 leaves
                    // ids 7, -1, -1, -1, -1, -1.
                    organListParam.setOrganId(id);
                    String title = parent.getAdapter().getItem(position).toString();
                    organListParam.setDipperTitle(title);
                    clearChild();
                    try {
                        // Provinces are requested with the organ id alone.
                        getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageFillLocationList>() {
                            @Override
                            public void onComplete(MessageFillLocationList result) {
                                result.getList().add(0, new MessageFillLocationList.Location(-1, "یک استان را انتخاب کنید"));
                                ArrayAdapter<MessageFillLocationList.Location> adapter = new ArrayAdapter<MessageFillLocationList.Location>(activity, android.R.layout.simple_list_item_1, result.getList()) {
                                    @Override
                                    public long getItemId(int position) {
                                        return getItem(position).getId();
                                    }
                                };
                                provinceSpinner.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.MessageFillProvinceList, String.valueOf(organListParam.organId));
                    } catch (Exception e) {
                        Toast.makeText(MessageRecipientActivity.this, "er:150", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no organ chosen, every level resets to -1 through the setter chain.
                organListParam.setOrganId(-1);
                clearChild();
            }
        });
        // Only the organ list is fetched up front; every lower list depends on a selection above
        // it.
        try {
            getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageFillOrganList>() {
                @Override
                public void onComplete(MessageFillOrganList result) {
                    // The -1 prompt entry keeps the spinner's automatic first selection from
                    // requesting provinces.
                    result.getList().add(0, new MessageFillOrganList.Organ(-1, "یک سازمان را انتخاب کنید"));
                    ArrayAdapter<MessageFillOrganList.Organ> adapter = new ArrayAdapter<MessageFillOrganList.Organ>(activity, android.R.layout.simple_list_item_1, result.getList()) {
                        @Override
                        public long getItemId(int position) {
                            // Exposes the organ's id as the item id that the organ listener
                            // receives.
                            return getItem(position).getId();
                        }
                    };
                    organSpinner.setAdapter(adapter);
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                }
            }, Service.MessageFillOrganList);
        } catch (Exception e) {
            Toast.makeText(this, "er:151", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Replaces the result area with one CheckBox per item, labelled with the item's toString and
     * tagged with the item itself; the return button later reads back the tags of checked boxes.
     * An empty list just clears the area. The raw List type lets the admin, missioner and organ
     * result types share this method.
     */
    void showFondRecipient(ViewGroup recipientLayout, List objectList) {
        recipientLayout.removeAllViews();
        for (Object obj : objectList) {
            CheckBox checkBox = new CheckBox(MessageRecipientActivity.this);
            // Fixed 16sp text size for every result entry.
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            checkBox.setText(obj.toString());
            checkBox.setTag(obj);
            recipientLayout.addView(checkBox);
        }
    }

    /**
     * Mutable state for the organ cascade. Each id setter first resets the next deeper level to
     * -1, which in turn resets its own deeper level, so changing any id clears everything below it
     * while the levels above stay as they are.
     */
    private class OrganListParam {
        /**
         * -1 means not chosen, both at start and after a reset; the cascade calls read these
         * fields directly.
         */
        long organId = -1;
        long provinceId = -1;
        long cityId = -1;
        long parishId = -1;
        long policeId = -1;
        long sectionId = -1;
        /**
         * Title of the last real selection at any level; only the organ search reads it, to label
         * returned organs. Starts as an empty string.
         */
        private String dipperTitle = "";

        public void setOrganId(long organId) {
            // Example: after organ 5, province 12, city 40, setOrganId(7) gives organ 7 and -1 for
            // all five deeper ids.
            setProvinceId(-1);
            this.organId = organId;
        }

        public void setProvinceId(long provinceId) {
            // Example: with organ 5, province 12, city 40, setProvinceId(13) gives organ 5,
            // province 13 and -1 for city and below.
            setCityId(-1);
            this.provinceId = provinceId;
        }

        public void setCityId(long cityId) {
            setParishId(-1);
            this.cityId = cityId;
        }

        public void setParishId(long parishId) {
            setPoliceId(-1);
            this.parishId = parishId;
        }

        public void setPoliceId(long policeId) {
            // End of the reset chain: sectionId is the only field reset here.
            setSectionId(-1);
            this.policeId = policeId;
        }

        public void setSectionId(long sectionId) {
            // Sets only its own field; no other id depends on it.
            this.sectionId = sectionId;
        }

        String[] getAsParams() {
            // The order is organ, province, city, parish, police, section. For example, with only
            // organ 5 and province 12 chosen this returns {"5", "12", "-1", "-1", "-1", "-1"}.
            return new String[]{String.valueOf(organId), String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(parishId), String.valueOf(policeId), String.valueOf(sectionId)};
        }

        public void setDipperTitle(String dipperTitle) {
            // The id setters never reset this, so a title stays after its level has been cleared.
            this.dipperTitle = dipperTitle;
        }

        String getDipperTitle() {
            return dipperTitle;
        }
    }
}
