/*
 * Renders the branding page by printing fixed markup and message fragments from Cindex to out,
 * with the upload URL as the only template variable. Output is plain concatenation, so moving a
 * print call moves its fragment on the page.
 */
package org.welvelix.platform.portlet.juzu.branding.templates

//General data for the template
out.print(Cindex.headerCancelAlert)
out.print(Cindex.cancelOkMessage)
out.print(Cindex.headerSaveInfoAlert)
out.print(Cindex.saveOkMessage)
out.print(Cindex.headerMustPngAlert)
out.print(Cindex.mustPngMessage)
out.print(Cindex.headerSaveNotOkAlert)
out.print(Cindex.saveNotOkMessage)
out.print(Cindex.logoFormStart)
out.print(Cindex.pageTitleMessage)
//Upload logo
out.print(Cindex.selectLogoTitle)
out.print(Cindex.selectLogoMessage)
out.print(Cindex.previewImageSection)
out.print(Cindex.noteSelectLogoMessage)
//Setting form for upload logo
out.print(Cindex.uploadFormStart)
// Unlike every other printed value, urlUploadFile comes from the template's variables at render
// time, and it is printed between the upload form's opening fragment and its button markup.
out.print("${urlUploadFile}")
out.print(Cindex.uploadButtonMarkup)
out.print(Cindex.uploadMessage)
//Style tool
out.print(Cindex.navigationStyleTitle)
out.print(Cindex.selectStyleMessage)
out.print(Cindex.styleDropdownStart)
//Light style
out.print(Cindex.styleLightMessage)
out.print(Cindex.darkOptionItem)
out.print(Cindex.styleDarkMessage)
out.print(Cindex.previewSectionStart)

//Button for choose and preview style
out.print(Cindex.previewMessage)
out.print(Cindex.stylePreviewSaveButton)
out.print(Cindex.saveMessage)
out.print(Cindex.buttonValueClose)
out.print(Cindex.saveButtonMessage)
out.print(Cindex.cancelButtonMarkup)
out.print(Cindex.cancelMessage)
out.print(Cindex.cancelValueEnd)
out.print(Cindex.cancelButtonMessage)

// The footer fragment is written last.
return out.print(Cindex.footerMarkup)
