package com.zenvazo.grandpool.viewmodel.draft
