package commentsinjection

/** The injector type of MenuSearchFragment. */
interface MenuSearchComponent

/** The injector type of AllCommentsFragment. */
interface AllCommentsComponent

/** The injector type of AllCommentsSheetFragment. */
interface AllCommentsSheetComponent

/** The injector type of ReportCommentSheetFragment. */
interface ReportCommentSheetComponent
