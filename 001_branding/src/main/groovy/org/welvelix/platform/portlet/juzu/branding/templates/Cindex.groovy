/*
 * Holds the fixed pieces of a branding settings page: localized message keys, a lookup table keyed
 * by 10, and raw HTML fragments. The fragments build, in order, four alert boxes, a logo upload
 * form with a preview, a Light or Dark style dropdown, a style preview area, and save and cancel
 * buttons. Each fragment stops at an open tag or an open attribute quote that a later fragment
 * closes. The markup is only well formed when the strings are joined in declaration order with
 * text placed between them.
 */
package org.welvelix.platform.portlet.juzu.branding.templates

import juzu.impl.template.spi.juzu.dialect.gtmpl.Foo
import juzu.impl.template.spi.juzu.dialect.gtmpl.MessageKey
import juzu.impl.common.Location

/**
 * All members are static final constants, so the class is used without being instantiated.
 */
class Cindex {
  /**
   * Each key is only a resource bundle label name; the text shown for it comes from the bundle for
   * the current locale.
   */
  public static final MessageKey cancelOkMessage = new MessageKey("info.cancelok.label")
  public static final MessageKey saveOkMessage = new MessageKey("info.saveok.label")
  public static final MessageKey mustPngMessage = new MessageKey("mustpng.label")
  public static final MessageKey saveNotOkMessage = new MessageKey("info.savenotok.label")
  public static final MessageKey pageTitleMessage = new MessageKey("pagetitle.label")
  public static final MessageKey selectLogoMessage = new MessageKey("selectlogo.label")
  public static final MessageKey noteSelectLogoMessage = new MessageKey("noteselectlogo.label")
  public static final MessageKey uploadMessage = new MessageKey("upload.label")
  public static final MessageKey selectStyleMessage = new MessageKey("selectstyle.label")
  public static final MessageKey styleLightMessage = new MessageKey("style.light.label")
  public static final MessageKey styleDarkMessage = new MessageKey("style.dark.label")
  public static final MessageKey previewMessage = new MessageKey("preview.label")
  /**
   * This key and saveButtonMessage share the label "save.label", so both resolve to the same text.
   * cancelMessage and cancelButtonMessage likewise share "cancel.label".
   */
  public static final MessageKey saveMessage = new MessageKey("save.label")
  public static final MessageKey saveButtonMessage = new MessageKey("save.label")
  public static final MessageKey cancelMessage = new MessageKey("cancel.label")
  public static final MessageKey cancelButtonMessage = new MessageKey("cancel.label")
  /**
   * A single entry keyed by 10 that pairs a fixed Location with the name urlUploadFile.
   */
  public static final Map<Integer, Foo> TABLE = [
    10: new Foo(new Location(87, 27), "urlUploadFile")
  ]

  /**
   * Opens the portlet's outer div and the first alert. The alert ids cancelinfo, saveinfo, mustpng
   * and savenotok are the handles that page scripts can use to show or hide them.
   */
  public static final String headerCancelAlert = "<div class=\"uiBrandingPortlet\">\n\t<div class=\"alert\" id=\"cancelinfo\">\n\t\t<i class=\"uiIconWarning\"></i>"
  public static final String headerSaveInfoAlert = "\n\t</div>\n\t<div class=\"alert alert-success\" id=\"saveinfo\">\n\t\t<i class=\"uiIconSuccess\"></i>"
  public static final String headerMustPngAlert = "\n\t</div>\n\t<div class=\"alert\" id=\"mustpng\">\n\t\t<i class=\"uiIconWarning\"></i>"
  public static final String headerSaveNotOkAlert = "\n\t</div>\n\t<div class=\"alert\" id=\"savenotok\">\n\t\t<i class=\"uiIconWarning\"></i>"
  public static final String logoFormStart = "\n\t</div>\n\n\t<div class=\"logoForm boxContent\">\n\t\t<h3>"
  public static final String selectLogoTitle = "</h3>\n\t\t<h4 class=\"titleWithBorder\">"
  public static final String previewImageSection = "</h4>\n\t\t<div class=\"clearfix\">\n\t\t\t<div class=\"pull-left\">\n\t\t\t\t<div id=\"PreviewImgDiv\" class=\"previewLogo\" >\n\t\t\t\t\t<img id=\"ajaxUploading1\" alt=\"\" src=\"/eXoSkin/skin/images/themes/default/platform/portlets/branding/ajax-loader.gif\"  style=\"display:none\" >\n\t\t\t\t \t<img id=\"PreviewImg\" alt=\"\" >\n\t\t\t  </div>\n\t\t\t  <div class=\"info\">"
  /**
   * Ends inside the form's action attribute; the next fragment starts with the closing quote, so
   * the upload URL must be written between the two.
   */
  public static final String uploadFormStart = "</div>\n\t\t  </div>\n\t\t  <div class=\"pull-left\">\n\t\t\t\t<form id=\"form\" enctype=\"multipart/form-data\" action=\""
  /**
   * The file input is hidden, so the visible btUpload button is the only control shown for
   * choosing a file.
   */
  public static final String uploadButtonMarkup = "\"  method=\"POST\">\n\t\t\t\t <input type='hidden' id='browser' name='browser' />\n\t\t\t     <input type='file' id='file' name='file' style=\"display: none;\" />\n\t\t\t\t</form>\n\n\t\t\t\t<div class=\"uiAction\">\n\t\t\t\t\t<input id=\"btUpload\" class=\"btn btn-primate\" type=\"button\"  value=\""
  public static final String navigationStyleTitle = "\"/>\n\t\t\t\t</div>\n\t\t\t</div>\n\t  </div>\n\t</div>\n\n\t<div class=\"navigationStyle boxContent\">\n\t\t<h4 class=\"titleWithBorder\">"
  /**
   * The menu item ids Light and Dark are the two style choices; each link's label follows its
   * fragment.
   */
  public static final String styleDropdownStart = "</h4>\n\n\t\t<div class=\"btn-group uiDropdownWithIcon\" id=\"navigationStyle\">\n\t\t\t<div data-toggle=\"dropdown\" class=\"btn dropdown-toggle\">\n\t\t\t\t<span></span>\n\t\t\t\t<span class=\"spiter\"></span>\n\t\t\t\t<i class=\"uiIconMiniArrowDown uiIconLightGray\"></i>\n\t\t\t</div>\n\n\t\t\t<ul role=\"menu\" class=\"dropdown-menu\">\n\t\t\t\t<li>\n\t\t\t\t\t<a href=\"#\" class=\"OptionItem\" id=\"Light\">"
  public static final String darkOptionItem = "</a>\n\t\t\t\t</li>\n\t\t\t\t<li>\n\t\t\t\t\t<a href=\"#\" class=\"OptionItem\" id=\"Dark\">"
  public static final String previewSectionStart = "</a>\n\t\t\t\t</li>\n\t\t\t</ul>\n\t\t</div>\n\t</div>\n\n\t<div class=\"preview boxContent\">\n\t\t<h4 class=\"titleWithBorder\">"
  /**
   * Ends inside the save button's value attribute; buttonValueClose closes that attribute and
   * opens the button's body for its label.
   */
  public static final String stylePreviewSaveButton = "</h3>\n\t\t<div id=\"StylePreview\">\n\t\t\t<img id=\"ajaxUploading2\" alt=\"\" src=\"/eXoSkin/skin/images/themes/default/platform/portlets/branding/ajax-loader.gif\"\tstyle=\"display:none\" >\n\t\t</div>\n\t</div>\n\n\t<div class=\"uiAction boxContent\">\n\t\t<button id=\"save\" class=\"btn btn-primate\" type=\"button\" value=\""
  public static final String buttonValueClose = "\">"
  public static final String cancelButtonMarkup = "</button>\n\t\t<button id=\"cancel\" class=\"btn\" type=\"button\" value=\""
  public static final String cancelValueEnd = "\"/>"
  /**
   * Closes the last button, the action bar and the outer uiBrandingPortlet div opened by
   * headerCancelAlert.
   */
  public static final String footerMarkup = "</button>\n\t</div>\n</div>\n"
}
