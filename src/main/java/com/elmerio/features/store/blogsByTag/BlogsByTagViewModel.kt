package com.elmerio.features.store.blogsByTag

import com.elmerio.bases.BaseViewModel

/** The blogs of one tag, page by page (each page arrives through MultiActionLambda 19). */
class BlogsByTagViewModel : BaseViewModel()
