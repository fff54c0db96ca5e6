/*
 * Declares seventeen setters for a class row, covering the class record, an identifier, five text
 * fields, three subdivide flags, an icon, a message count, a function option and four click
 * callbacks. No implementation appears here. The flags are primitive booleans and cannot be null,
 * while messageNumber is a boxed Integer and may be null.
 */
package app.classmanagement.epoxy;

import com.zalvolia.android.ecp.clazz.model.ManagementClass;

import app.epoxy.ClickListener;

/**
 * The setters of a class row's model, each returning the builder for chained calls.
 */
public interface ClassGroupModelListener {
  ClassGroupModelListener setClassInfo(ManagementClass classInfo);

  ClassGroupModelListener setIdentifier(CharSequence identifier);

  ClassGroupModelListener setTitle(String title);

  ClassGroupModelListener setGrade(String grade);

  ClassGroupModelListener setSubject(String subject);

  ClassGroupModelListener setMember(String member);

  ClassGroupModelListener setJob(String job);

  ClassGroupModelListener setSubDivide(boolean subDivide);

  ClassGroupModelListener setSubDivide2(boolean subDivide2);

  ClassGroupModelListener setSubDivide3(boolean subDivide3);

  ClassGroupModelListener setIcon(String icon);

  ClassGroupModelListener setMessageNumber(Integer messageNumber);

  ClassGroupModelListener setFunctionOption(FunctionOption functionOption);

  /**
   * The four click setters take app.epoxy's ClickListener, not the View.OnClickListener type that
   * ClassGroupInfoModel stores.
   */
  ClassGroupModelListener setOnNoticeClick(ClickListener onNoticeClick);

  ClassGroupModelListener setOnQuestionnaireClick(ClickListener onQuestionnaireClick);

  ClassGroupModelListener setOnAddMemberClick(ClickListener onAddMemberClick);

  ClassGroupModelListener setOnClick(ClickListener onClick);
}
