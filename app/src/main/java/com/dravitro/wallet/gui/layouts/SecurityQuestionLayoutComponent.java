/*
 * Form for choosing a security question from a spinner and typing an answer; checking and saving
 * are left to the logic. setQuestionsStrings fills the spinner, each selection is pushed to
 * logic.setSelectedQuestion, and getAnswer exposes the typed text. The logic calls back
 * mustChooseSecurityQuestion or showEmptyAnswerError to point the user at the field that still
 * needs input.
 */
package com.dravitro.wallet.gui.layouts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.SecurityQuestionViewInterface;
import com.dravitro.wallet.gui.logic.SecurityQuestionLogicInterface;

import java.util.List;

public class SecurityQuestionLayoutComponent extends LayoutComponent
        implements SecurityQuestionViewInterface, AdapterView.OnItemSelectedListener {

    protected SecurityQuestionLogicInterface logic;

    protected Button bSave;
    protected Button bCancel;
    protected EditText etAnswer;
    protected Spinner sSecurityQuestions;

    public SecurityQuestionLayoutComponent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_security_question;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        logic = (SecurityQuestionLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        bSave = bind(R.id.b_save);
        bCancel = bind(R.id.b_cancel);
        etAnswer = bind(R.id.et_answer);
        sSecurityQuestions = bind(R.id.sp_security_questions);
    }

    @Override
    public void setupViews(DataBundle savedInstanceState) {

        // The component itself is the listener, so onItemSelected and onNothingSelected below
        // handle the spinner events.
        sSecurityQuestions.setOnItemSelectedListener(this);

        bSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logic.saveSecurityQuestion();
            }
        });

        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logic.cancel();
            }
        });
    }

    @Override
    public void setQuestionsStrings(List<CharSequence> stringList) {
        // Closed items use spinner_item_simple and the open list uses the platform dropdown
        // layout; setting a new adapter replaces any earlier list.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context,
                R.layout.spinner_item_simple,
                stringList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sSecurityQuestions.setAdapter(adapter);

    }

    @Override
    public void mustChooseSecurityQuestion() {
        sSecurityQuestions.requestFocus();
    }

    @Override
    public void showEmptyAnswerError() {
        // The message is a literal rather than a string resource, so it does not follow the device
        // language.
        etAnswer.setError("Devi digitare una risposta");
        etAnswer.requestFocus();
    }

    @Override
    public String getAnswer() {
        // Returns the raw text untrimmed, so an answer made only of spaces reaches the logic as it
        // is.
        return etAnswer.getText().toString();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because the adapter is built from CharSequence items.
        CharSequence selectedQuestion = (CharSequence) parent.getItemAtPosition(position);
        logic.setSelectedQuestion(selectedQuestion.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // An empty string tells the logic that no question is chosen; focus then moves back to the
        // spinner.
        logic.setSelectedQuestion("");
        mustChooseSecurityQuestion();
        Toast.makeText(context, "Devi selezionare una domanda di sicurezza", Toast.LENGTH_LONG).show();
    }
}
